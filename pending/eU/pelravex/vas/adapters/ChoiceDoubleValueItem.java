package eu.pelravex.vas.adapters;

import android.os.Parcelable;

import unnamed.SelectableItem;

/**
 * Selectable item that can be passed between components in a Parcel.
 */
public interface ChoiceDoubleValueItem extends Parcelable, SelectableItem {
}
