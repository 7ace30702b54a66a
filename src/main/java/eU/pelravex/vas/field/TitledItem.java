package eu.pelravex.vas.field;

import com.dorrebex.android.toolkit.model.Titled;

import eu.pelravex.vas.matchers.RangeProvider;

/**
 * Used by {@link ItemBackedField} as a supplier of the title and values for the view field.
 */
public interface TitledItem extends RangeProvider<Object>, Titled {

}
