/*
 * Parcelable holder for a single string that may be null. The Parcel constructor reads exactly the
 * one string that writeToParcel writes, so the two must stay in step. equals and hashCode compare
 * the string, and equals also compares the runtime classes, so instances of different subclasses
 * are never equal.
 */
package eu.pelravex.vas.action2;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class StringParcelable implements Parcelable {
    private String value;
    public static final Creator<StringParcelable> CREATOR = new ParcelCreator<>(StringParcelable.class);

    protected StringParcelable(Parcel in) {
        this.value = in.readString();
    }

    protected StringParcelable(String value) {
        this.value = value;
    }

    protected StringParcelable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            StringParcelable that = (StringParcelable) o;
            return this.value != null ? this.value.equals(that.value) : that.value == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.value);
    }
}
