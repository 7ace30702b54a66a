/*
 * Response to the selection request, with an untyped payload that the fragment in this package
 * casts to TownList.
 */
package eu.pelravex.vas.embapp3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;

public class EmbAppSelectionResult extends TypedResponse<Object> {

    public static final Parcelable.Creator<EmbAppSelectionResult> CREATOR = new ParcelCreator<>(EmbAppSelectionResult.class);

    public EmbAppSelectionResult() {
    }

    public EmbAppSelectionResult(Parcel in) {
        super(in);
    }
}
