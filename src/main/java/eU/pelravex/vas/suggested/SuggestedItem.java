/*
 * Result type for the suggested-items request; it adds no state to ResultList and only provides
 * its own CREATOR and Parcel constructor.
 */
package eu.pelravex.vas.suggested;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.categories3.ResultList;

public class SuggestedItem extends ResultList {

    public static final Parcelable.Creator<SuggestedItem> CREATOR = new ParcelCreator<>(SuggestedItem.class);

    public SuggestedItem() {
    }

    public SuggestedItem(Parcel source) {
        super(source);
    }
}
