/*
 * Immutable circle given by a LatLng center and a float radius, which exposes the center as its
 * coordinates and can cross a Parcel. The Parcel constructor reads the center and then the radius,
 * in the same order writeToParcel writes them. Both equality and hashing use the center and the
 * radius.
 */
package eu.pelravex.vas.location5;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.location3.HasCoordinates;

public class CircleArea implements Parcelable, HasCoordinates {

    private final LatLng center;
    private final float radius;
    public static final Creator<CircleArea> CREATOR = new ParcelCreator<>(CircleArea.class);

    protected CircleArea(Parcel in) {
        center = in.readParcelable(LatLng.class.getClassLoader());
        // Must come after the center read to match the write order in writeToParcel.
        radius = in.readFloat();
    }

    public CircleArea(LatLng center, float radius) {
        this.center = center;
        this.radius = radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(center, flags);
        out.writeFloat(radius);
    }

    @Override
    public LatLng getCoordinates() {
        return center;
    }

    public float getRadius() {
        return radius;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CircleArea that = (CircleArea) o;

        // Float.compare treats NaN as equal to NaN but 0.0f and -0.0f as different, so radii of
        // 0.0f and -0.0f make two areas unequal.
        if (Float.compare(that.radius, radius) != 0) {
            return false;
        }
        // A null center equals only another null center.
        return center != null ? center.equals(that.center) : that.center == null;

    }

    @Override public int hashCode() {
        int result = center != null ? center.hashCode() : 0;
        // A radius of 0.0f hashes to 0. A radius of -0.0f compares as nonzero, so it uses its bit
        // pattern, which keeps hashCode consistent with equals.
        result = 31 * result + (Float.compare(radius, 0.0f) != 0 ?
                Float.floatToIntBits(radius) :
                0);
        return result;
    }
}
