/*
 * Represents an address with coordinates, town, street, building number and postcode, usable as a
 * location, a town holder and a titled item. Any field may be null. equals and hashCode compare
 * all five fields null-safely, and getTitle reports the street. Parcelling writes the coordinates
 * and then four strings in a fixed order, which the Parcel constructor reads back in the same
 * order.
 */
package eu.pelravex.vas.location3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.location4.TownHolder;
import eu.pelravex.vas.model.json.Json;
import com.google.gson.annotations.JsonAdapter;

import maps.LatLngAdapter;

@Json
public class FullLocation implements HasCoordinates, LocationBase, TownHolder, HasBuildingNo, Titled2 {
    public static final Parcelable.Creator<FullLocation> CREATOR = new ParcelCreator<>(FullLocation.class);
    /**
     * JSON maps this field through LatLngAdapter.
     */
    @JsonAdapter(LatLngAdapter.class)
    private LatLng coordinates;
    private String town;
    private String street;
    private String buildingNo;
    private String postcode;

    public FullLocation() {
    }

    /**
     * The order must match writeToParcel: coordinates, town, street, building number, postcode.
     * Swapping two reads would silently move values between fields.
     */
    protected FullLocation(Parcel in) {
        this.coordinates = in.readParcelable(LatLng.class.getClassLoader());
        this.town = in.readString();
        this.street = in.readString();
        this.buildingNo = in.readString();
        this.postcode = in.readString();
    }

    /**
     * Sets the point only; town, street, building number and postcode stay null.
     */
    public FullLocation(LatLng coordinates) {
        this.coordinates = coordinates;
    }

    public FullLocation(LatLng coordinates, String town, String street, String buildingNo, String postcode) {
        this.coordinates = coordinates;
        this.town = town;
        this.street = street;
        this.buildingNo = buildingNo;
        this.postcode = postcode;
    }

    @Override
    public String getBuildingNo() {
        return buildingNo;
    }

    /**
     * The street serves as the title, so LocationMappers.streetGetter yields the street for this
     * type.
     */
    @Override
    public String getTitle() {
        return street;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FullLocation that = (FullLocation) o;

        if (buildingNo != null ? !buildingNo.equals(that.buildingNo) : that.buildingNo != null)
            return false;
        if (coordinates != null ? !coordinates.equals(that.coordinates) : that.coordinates != null)
            return false;
        if (postcode != null ? !postcode.equals(that.postcode) : that.postcode != null)
            return false;
        if (street != null ? !street.equals(that.street) : that.street != null) return false;
        return town != null ? town.equals(that.town) : that.town == null;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. For example, with only coordinates set the result is
        // coordinates.hashCode() times 31 to the fourth power, in int arithmetic that may wrap.
        int result = coordinates != null ? coordinates.hashCode() : 0;
        result = 31 * result + (town != null ? town.hashCode() : 0);
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (buildingNo != null ? buildingNo.hashCode() : 0);
        result = 31 * result + (postcode != null ? postcode.hashCode() : 0);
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
    public String toString() {
        return "FullLocation{" +
                "coordinates=" + coordinates +
                ", town='" + town + '\'' +
                ", street='" + street + '\'' +
                ", buildingNo='" + buildingNo + '\'' +
                ", postcode='" + postcode + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Coordinates go first so the Parcel constructor can read them before the strings.
        dest.writeParcelable(this.coordinates, 0);
        dest.writeString(this.town);
        dest.writeString(this.street);
        dest.writeString(this.buildingNo);
        dest.writeString(this.postcode);
    }
}
