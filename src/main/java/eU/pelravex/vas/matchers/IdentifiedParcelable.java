/*
 * Stores a primitive long identifier and carries it through an Android Parcel. It is a base that
 * subclasses build on through the protected constructors.
 */
package eu.pelravex.vas.matchers;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

@Json
public class IdentifiedParcelable implements Identifiable2, Parcelable {
    public static final Creator<IdentifiedParcelable> CREATOR = new ParcelCreator<>(IdentifiedParcelable.class);
    private long id;

    /**
     * The id stays 0 until it is set by the other constructors or by a subclass.
     */
    protected IdentifiedParcelable() {
    }

    protected IdentifiedParcelable(long id) {
        this.id = id;
    }

    protected IdentifiedParcelable(Parcel in) {
        // Reads back the single long that writeToParcel writes.
        id = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
    }
}
