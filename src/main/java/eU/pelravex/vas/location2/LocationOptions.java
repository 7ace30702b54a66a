/*
 * Parcelable on/visible location state whose default instance is off but visible.
 */
package eu.pelravex.vas.location2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class LocationOptions extends LocationToggleState {
    /**
     * The Parcelable creator is built from the class object by ParcelCreator.
     */
    public static final Parcelable.Creator<LocationOptions> CREATOR = new ParcelCreator<>(LocationOptions.class);

    protected LocationOptions(Parcel in) {
        super(in);
    }

    public LocationOptions(boolean isOn, boolean isVisible) {
        super(isOn, isVisible);
    }

    public static LocationOptions createDefault() {
        return new LocationOptions(false, true);

    }
}
