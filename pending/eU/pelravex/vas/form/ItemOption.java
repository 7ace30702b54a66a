/*
 * Combines the choice, trait, attribute and value-getter contracts into one type for form options.
 */
package eu.pelravex.vas.form;

import eu.pelravex.vas.adapters.ChoiceDoubleValueItem;

import unnamed.OptionTrait;
import unnamed.OptionAttribute;
import com.dorrebex.android.base.interfaces.ValueGetter;

public interface ItemOption
	extends ChoiceDoubleValueItem, OptionTrait, OptionAttribute, ValueGetter<Object>
{

}
