/*
 * Document of PlaceStatusItem entries, which a place details response carries as its payload. Each
 * item adds an OpenState to its document details.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.geo.OpenState;
import eu.pelravex.vas.list.Document2;
import eu.pelravex.vas.model.json.Json;

@Json
public class PlaceStatusList extends Document2<PlaceStatusList.PlaceStatusItem> {

    public static final Parcelable.Creator<PlaceStatusList> CREATOR = new ParcelCreator<>(PlaceStatusList.class);

    public PlaceStatusList() {
    }

    public PlaceStatusList(Parcel in) {
        // The item class goes to the superclass constructor together with the parcel.
        super(in, PlaceStatusItem.class);
    }

    @Json
    public static class PlaceStatusItem extends DocumentDetails {

        public static final Parcelable.Creator<PlaceStatusItem> CREATOR = new ParcelCreator<>(PlaceStatusItem.class);
        private OpenState status;

        public PlaceStatusItem() {
        }

        public PlaceStatusItem(Parcel in) {
            super(in);
            // The read order must match writeToParcel: superclass fields first, then status, which
            // may be null.
            status = in.readParcelable(OpenState.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(status, 0);
        }
    }
}
