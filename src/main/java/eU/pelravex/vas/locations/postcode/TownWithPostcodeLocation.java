/*
 * Holds a postcode and a town that travel together through a Parcel, through XML and through
 * equality. Either value may be null, and the parcel, equals and hashCode all handle that.
 */
package eu.pelravex.vas.locations.postcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;

import eu.pelravex.vas.location4.TownHolder;
import eu.pelravex.vas.locations.model.LocationParam;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

/**
 * A location given by a postcode and its town (PostcodeWithTownController builds it; in results
 * it is known by the element name "townWithPostcodeLocation").
 */
@Json
public class TownWithPostcodeLocation implements LocationParam, TownHolder {

    public static final Parcelable.Creator<TownWithPostcodeLocation> CREATOR = new ClassParcelableCreator<TownWithPostcodeLocation>(TownWithPostcodeLocation.class);

    /**
     * With required = false, parsing accepts a missing element and leaves the field null. The same
     * holds for town.
     */
    @Element(required = false)
    private String postcode;

    @Element(required = false)
    private String town;

    public TownWithPostcodeLocation() {
    }

    public TownWithPostcodeLocation(String postcode, String town) {
        this.postcode = postcode;
        this.town = town;
    }

    /**
     * Reads postcode, then town: the order writeToParcel writes them.
     */
    protected TownWithPostcodeLocation(Parcel in) {
        this.postcode = in.readString();
        this.town = in.readString();
    }

    public String getPostcode() {
        return postcode;
    }

    @Override
    public String getTown() {
        return town;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postcode);
        dest.writeString(town);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TownWithPostcodeLocation that = (TownWithPostcodeLocation) o;
        // Two nulls count as equal. Because of the getClass check, a subclass instance never
        // equals an instance of this class.
        return (postcode != null ? postcode.equals(that.postcode) : that.postcode == null)
                && (town != null ? town.equals(that.town) : that.town == null);
    }

    @Override
    public int hashCode() {
        // A null value contributes 0. For example, a null postcode and town "A" give 31 * 0 + 65 =
        // 65, matching equals for null fields.
        int result = postcode != null ? postcode.hashCode() : 0;
        return 31 * result + (town != null ? town.hashCode() : 0);
    }
}
