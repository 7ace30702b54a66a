package eu.pelravex.vas.location2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Parameter of an address acquire action (declared nowhere; written from its users): the address
 * counterpart of LocationOptions, which the location acquire actions take, with the same two
 * flags. The start-up acquires pass (true, false), the acquires the user starts pass (false, true).
 */
public class AddressAcquireState extends LocationToggleState {
    public static final Parcelable.Creator<AddressAcquireState> CREATOR = new ParcelCreator<>(AddressAcquireState.class);

    protected AddressAcquireState(Parcel in) {
        super(in);
    }

    public AddressAcquireState(boolean isOn, boolean isVisible) {
        super(isOn, isVisible);
    }
}
