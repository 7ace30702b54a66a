/*
 * A float latitude and longitude pair, mapped from JSON and parcelable, with read-only getters.
 * Parceling goes through ParcelFieldUtils for the fields marked @ParcelField.
 */
package eu.pelravex.vas.geo;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelField;
import com.dorrebex.android.parcel.ParcelFieldUtils;

import eu.pelravex.vas.model.json.Json;

@Json
public class GeoPoint implements Parcelable {

    @ParcelField
    private float latitude;

    @ParcelField
    private float longitude;


    protected GeoPoint(Parcel in) {
        ParcelFieldUtils.readFields(in, this, GeoPoint.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing must use the same class as readFields in the parcel constructor, so that both
        // sides agree on which fields travel and in what order.
        ParcelFieldUtils.writeFields(dest, this, GeoPoint.class);
    }

    public static final Creator<GeoPoint> CREATOR = new ParcelCreator<>(GeoPoint.class);
}
