/*
 * Typed response for PlaceDescriptionQuery whose payload type is the base ItemDescription rather
 * than PlaceDescription; it adds no fields and only supplies the constructors and CREATOR needed
 * for parcelling.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.ItemDescription;
import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Result of {@link PlaceDescriptionQuery}
 */
public class PlaceDescriptionResult extends TypedResponse<ItemDescription> {

    public PlaceDescriptionResult(Parcel source) {
        super(source);
    }

    public PlaceDescriptionResult() {
    }

    public static final Parcelable.Creator<PlaceDescriptionResult> CREATOR = new ClassParcelableCreator<PlaceDescriptionResult>(
            PlaceDescriptionResult.class);
}
