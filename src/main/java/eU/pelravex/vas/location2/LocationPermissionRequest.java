/*
 * Parcelable request for a location fetch with no fields of its own beyond those of
 * StringParcelable.
 */
package eu.pelravex.vas.location2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.StringParcelable;

public class LocationPermissionRequest extends StringParcelable {

    public static final Parcelable.Creator<LocationPermissionRequest> CREATOR = new ParcelCreator<>(LocationPermissionRequest.class);

    public LocationPermissionRequest() {

    }

    /**
     * Rebuilds the request from a Parcel through the StringParcelable constructor.
     */
    protected LocationPermissionRequest(Parcel in) {
        super(in);
    }

}
