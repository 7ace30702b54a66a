/*
 * A marker type for items that are both Parcelable and Selectable; it adds no members of its own.
 */
package eu.pelravex.vas.adapters;

import android.os.Parcelable;

import eu.pelravex.vas.matchers.Selectable;

public interface ChoiceDoubleValueItem extends Parcelable, Selectable {
}
