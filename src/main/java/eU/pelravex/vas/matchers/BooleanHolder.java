/*
 * Wraps a single boolean that Android parceling can carry, and reports that flag as its validity.
 */
package eu.pelravex.vas.matchers;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class BooleanHolder implements Validatable, Parcelable {
    public static final Parcelable.Creator<BooleanHolder> CREATOR = new ParcelCreator<>(BooleanHolder.class);

    public static BooleanHolder createTrue() {
        return new BooleanHolder(true);
    }

    private boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }

    public BooleanHolder(Parcel in) {
        // Only the byte value 1 reads as true. This matches writeToParcel, which writes 1 for true
        // and 0 for false.
        this.flag = in.readByte() == 1;
    }

    @Override
    public boolean isValid() {
        // The stored flag is returned unchanged. A holder from createTrue() is therefore always
        // valid.
        return flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.flag ? 1 : 0));
    }
}
