/*
 * An immutable postal address with street, building number, town, optional coordinates and a
 * verified flag that isActive reports. Equality and hash code cover all five fields with null-safe
 * checks. The parcel layout is coordinates, town, street, building number, then the flag as an
 * int, and the Parcel constructor must read in that order. This order differs from the
 * constructor's argument order.
 */
package eu.pelravex.vas.location3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.location4.TownHolder;
import eu.pelravex.vas.matchers.HasActivity;

public class PostalLocation implements Parcelable, TownHolder, HasBuildingNo, HasCoordinates, Titled2, HasActivity {
    public static final Parcelable.Creator<PostalLocation> CREATOR = new ParcelCreator<>(PostalLocation.class);
    private final String street;
    private final String buildingNo;
    private final String town;
    private final LatLng coordinates;
    private final boolean verified;

    protected PostalLocation(Parcel in) {
        this.coordinates = in.readParcelable(LatLng.class.getClassLoader());
        this.town = in.readString();
        this.street = in.readString();
        this.buildingNo = in.readString();
        // Verified is restored as true only from the value 1; any other int reads as false,
        // matching the 1 or 0 that writeToParcel writes.
        this.verified = in.readInt() == 1;
    }

    /**
     * Coordinates may be null when no point is known; the string fields are stored without checks.
     */
    public PostalLocation(String street, String buildingNo, String town, @Nullable LatLng coordinates, boolean verified) {
        this.street = street;
        this.buildingNo = buildingNo;
        this.town = town;
        this.coordinates = coordinates;
        this.verified = verified;
    }

    @Override
    public String getBuildingNo() {
        return buildingNo;
    }

    @Override
    public String getTitle() {
        return street;
    }

    @Override
    public boolean isActive() {
        return verified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostalLocation that = (PostalLocation) o;

        if (verified != that.verified) return false;
        if (street != null ? !street.equals(that.street) : that.street != null) return false;
        if (buildingNo != null ? !buildingNo.equals(that.buildingNo) : that.buildingNo != null)
            return false;
        if (town != null ? !town.equals(that.town) : that.town != null) return false;
        return coordinates != null ? coordinates.equals(that.coordinates) : that.coordinates == null;
    }

    @Override
    public int hashCode() {
        int result = street != null ? street.hashCode() : 0;
        result = 31 * result + (buildingNo != null ? buildingNo.hashCode() : 0);
        result = 31 * result + (town != null ? town.hashCode() : 0);
        result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
        // The flag adds 1 or 0 last. For example, two addresses that differ only in verified get
        // hash codes that differ by exactly 1.
        result = 31 * result + (verified ? 1 : 0);
        return result;
    }

    @Override
    public String getTown() {
        return town;
    }

    @Override
    public LatLng getCoordinates() {
        return coordinates;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes coordinates first, then the strings in town, street, building-number order, not
        // the field declaration order.
        dest.writeParcelable(this.coordinates, 0);
        dest.writeString(this.town);
        dest.writeString(this.street);
        dest.writeString(this.buildingNo);
        dest.writeInt(this.verified ? 1 : 0);
    }
}
