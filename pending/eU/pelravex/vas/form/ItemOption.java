package eu.pelravex.vas.form;

import eu.pelravex.vas.adapters.ChoiceDoubleValueItem;

import unnamed.OptionTrait;
import unnamed.OptionAttribute;
import unnamed.ResultWithValue;

/**
 * Marker type that combines the option-related interfaces into one.
 */
public interface ItemOption
	extends ChoiceDoubleValueItem, OptionTrait, OptionAttribute, ResultWithValue<Object>
{

}
