/*
 * List item for a place that adds an OpenState to the category item fields and parcels it after
 * them.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.geo.OpenState;
import eu.pelravex.vas.list.CategoryGroup;
import eu.pelravex.vas.model.json.Json;

@Json
public class PlaceStatusInfo extends CategoryGroup.CategoryItem {

    public static final Parcelable.Creator<PlaceStatusInfo> CREATOR = new ParcelCreator<>(PlaceStatusInfo.class);

    private OpenState status;

    public PlaceStatusInfo() {
    }

    public PlaceStatusInfo(Parcel in) {
        super(in);
        // This must mirror writeToParcel, where status also follows the superclass fields. A null
        // status is written and read back as null.
        status = in.readParcelable(OpenState.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(status, 0);
    }
}
