/*
 * Records whether something was requested by the user as a single flag, with a named factory for
 * each case. The flag is parceled as one byte: 0x01 for true and 0x00 for false.
 */
package eu.pelravex.vas.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.RequestedByUser;

public class BasicRequestedByUser implements Parcelable, RequestedByUser {

    public static final Parcelable.Creator<BasicRequestedByUser> CREATOR = new ClassParcelableCreator<>(BasicRequestedByUser.class);

    private boolean requested;

    public static BasicRequestedByUser ofRequested() {
        return new BasicRequestedByUser(true);
    }

    public static BasicRequestedByUser ofNotRequested() {
        return new BasicRequestedByUser(false);
    }

    public BasicRequestedByUser(boolean requested) {
        this.requested = requested;
    }

    public BasicRequestedByUser(Parcel in) {
        // Any byte other than 0x01 reads back as false.
        this.requested = in.readByte() == 0x01;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (requested ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isRequested() {
        return requested;
    }
}
