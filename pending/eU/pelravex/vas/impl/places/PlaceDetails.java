/*
 * Details of a single place: the outer class is an AbsItemDetails typed with its own nested Place,
 * which extends the generic details with a PlaceStatus. The nested Place is a different type from
 * the top-level Place list entry in this package.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.AbsItemDetails;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.places.PlaceStatus;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class PlaceDetails extends AbsItemDetails<PlaceDetails.Place> {

    @Json
    public static class Place extends AbsItemDetails.Details {
        private PlaceStatus status;

        public static final Parcelable.Creator<Place> CREATOR = new ClassParcelableCreator<Place>(Place.class);
        public Place(Parcel source) {
            super(source);
            status = source.readParcelable(PlaceStatus.class.getClassLoader());
        }

        public Place() {}

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Status is written after the inherited fields, matching the read order in the Parcel
            // constructor above.
            super.writeToParcel(dest, flags);
            dest.writeParcelable(status, 0);
        }

        public PlaceStatus getStatus() {
            return status;
        }
    }

    public static final Parcelable.Creator<PlaceDetails> CREATOR = new ClassParcelableCreator<PlaceDetails>(PlaceDetails.class);

    public PlaceDetails(Parcel source) {
        super(source, Place.class);
    }

    public PlaceDetails() {}
}
