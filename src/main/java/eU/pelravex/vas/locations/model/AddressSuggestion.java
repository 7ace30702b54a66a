/*
 * Holds one address suggestion: street name, building number, town, coordinates and a validity
 * flag, seen by callers through AddressSuggestionInterface. All fields are final and are set once,
 * either by the public constructor or from a Parcel. The parcel layout is coordinates, town,
 * street, building number, then validity as an int. equals and hashCode cover all five fields and
 * accept nulls in every object field.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class AddressSuggestion implements AddressSuggestionInterface {

    public static final Parcelable.Creator<AddressSuggestion> CREATOR = new ClassParcelableCreator<AddressSuggestion>(AddressSuggestion.class);

    private final LatLng coordinates;
    private final String town;
    private final String streetName;
    private final String buildingNo;
    private final boolean valid;

    /**
     * The parameter order (street, building, town, coordinates, valid) differs from the parcel
     * order, so keep the two separate when editing.
     */
    public AddressSuggestion(String streetName, String buildingNo, String town,
                             LatLng coordinates, boolean valid) {
        super();
        this.streetName = streetName;
        this.buildingNo = buildingNo;
        this.town = town;
        this.coordinates = coordinates;
        this.valid = valid;
    }

    /**
     * The read order must match writeToParcel exactly. Validity comes back true only when the
     * stored int is 1.
     */
    protected AddressSuggestion(Parcel in) {
        this.coordinates = in.readParcelable(LatLng.class.getClassLoader());
        this.town = in.readString();
        this.streetName = in.readString();
        this.buildingNo = in.readString();
        this.valid = in.readInt() == 1;
    }

    @Override
    public String getStreetName() {
        return streetName;
    }

    @Override
    public String getBuildingNo() {
        return buildingNo;
    }

    @Override
    public String getTown() {
        return town;
    }

    @Override
    public LatLng getGeoCoordinates() {
        return coordinates;
    }

    @Override
    public boolean isValid() {
        return this.valid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Coordinates are written with flags 0, not the flags passed in.
        dest.writeParcelable(this.coordinates, 0);
        dest.writeString(this.town);
        dest.writeString(this.streetName);
        dest.writeString(this.buildingNo);
        // The boolean is stored as 1 for true and 0 for false, which the Parcel constructor
        // decodes.
        dest.writeInt(this.valid ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AddressSuggestion that = (AddressSuggestion) o;

        if (valid != that.valid)
            return false;
        if (streetName != null ? !streetName.equals(that.streetName) : that.streetName != null)
            return false;
        if (buildingNo != null ? !buildingNo.equals(that.buildingNo) : that.buildingNo != null)
            return false;
        if (town != null ? !town.equals(that.town) : that.town != null)
            return false;
        return coordinates != null ? coordinates.equals(that.coordinates) : that.coordinates == null;

    }

    @Override
    public int hashCode() {
        // A null field adds 0 at its step, and validity adds 1 or 0 last. So two suggestions that
        // differ only in validity get hashes one apart.
        int result = streetName != null ? streetName.hashCode() : 0;
        result = 31 * result + (buildingNo != null ? buildingNo.hashCode() : 0);
        result = 31 * result + (town != null ? town.hashCode() : 0);
        result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
        result = 31 * result + (valid ? 1 : 0);
        return result;
    }
}
