/*
 * Response type for a place section, typed to carry SectionContent. PlaceRepository asks its
 * source for this type when it builds section loaders.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.list.SectionContent;

public class PlaceSectionListResult extends TypedResponse<SectionContent> {
    public static final Parcelable.Creator<PlaceSectionListResult> CREATOR = new ParcelCreator<>(PlaceSectionListResult.class);

    public PlaceSectionListResult() {
    }

    public PlaceSectionListResult(Parcel in) {
        super(in);
    }
}
