/*
 * Describes a full address (coordinates, town, street, building number, postcode) that can travel
 * as XML, as JSON or through a Parcel. Every XML element is optional, so partial addresses load
 * with the missing fields left null. Coordinates go through LatLngConverter in both XML and JSON.
 * The result classes choose this type when their location element is named by LOCATION. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import unnamed.Address2;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.LocationPart;
import unnamed.SuggestedLocation;
import eu.pelravex.vas.location4.TownHolder;

@Json
@Order(elements = {"coordinates", "town", "street", "buildingNo", "postcode"})
@Root(name = FullLocation.LOCATION)
public class FullLocation implements LocationParam, Address2, LocationPart, SuggestedLocation, TownHolder {

    // Serves as the root element name here and as the union element name in LocationCorrectResult
    // and LocationIncorrectResult, so changing it changes both formats.
    public static final String LOCATION = "location";
    public static final Parcelable.Creator<FullLocation> CREATOR = new ClassParcelableCreator<FullLocation>(FullLocation.class);

    // The same converter class serves JSON through @JsonAdapter and XML through @Convert, so both
    // formats write latitude and longitude as "lat" and "long" children.
    @Element(required = false)
    @JsonAdapter(LatLngConverter.class)
    @Convert(LatLngConverter.class)
    private LatLng coordinates;

    @Element(required = false)
    private String town;

    @Element(required = false)
    private String street;

    @Element(required = false)
    private String buildingNo;

    @Element(required = false)
    private String postcode;

    // Leaves every field null, so every getter returns null until the fields are filled.
    public FullLocation() {
    }

    // The read order (coordinates, town, street, building number, postcode) must match
    // writeToParcel.
    protected FullLocation(Parcel in) {
        this.coordinates = in.readParcelable(LatLng.class.getClassLoader());
        this.town = in.readString();
        this.street = in.readString();
        this.buildingNo = in.readString();
        this.postcode = in.readString();
    }

    public FullLocation(LatLng coordinates, String town, String street, String buildingNo, String postcode) {
        this.coordinates = coordinates;
        this.town = town;
        this.street = street;
        this.buildingNo = buildingNo;
        this.postcode = postcode;
    }

    // Only the point is set; town, street, building number and postcode stay null.
    public FullLocation(LatLng coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Coordinates are written with flags 0, not the flags passed in.
        dest.writeParcelable(this.coordinates, 0);
        dest.writeString(this.town);
        dest.writeString(this.street);
        dest.writeString(this.buildingNo);
        dest.writeString(this.postcode);
    }

    @Override
    public LatLng getGeoCoordinates() {
        return coordinates;
    }

    @Override
    public String getTown() {
        return town;
    }

    @Override
    public String getStreetName() {
        return street;
    }

    @Override
    public String getBuildingNo() {
        return buildingNo;
    }

    public String getPostcode() {
        return postcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FullLocation location = (FullLocation) o;

        // Compares all five fields with null-safe checks. The order differs from hashCode, but the
        // fields are the same, so equal objects always hash alike.
        if (buildingNo != null ? !buildingNo.equals(location.buildingNo) : location.buildingNo != null)
            return false;
        if (coordinates != null ? !coordinates.equals(location.coordinates) : location.coordinates != null)
            return false;
        if (postcode != null ? !postcode.equals(location.postcode) : location.postcode != null)
            return false;
        if (street != null ? !street.equals(location.street) : location.street != null)
            return false;
        return town != null ? town.equals(location.town) : location.town == null;

    }

    @Override
    public int hashCode() {
        // A null field adds 0 at its step. For example, a location with only coordinates has a
        // hash of coordinates.hashCode() multiplied by 31 four times.
        int result = coordinates != null ? coordinates.hashCode() : 0;
        result = 31 * result + (town != null ? town.hashCode() : 0);
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (buildingNo != null ? buildingNo.hashCode() : 0);
        result = 31 * result + (postcode != null ? postcode.hashCode() : 0);
        return result;
    }
}
