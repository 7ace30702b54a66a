/*
 * Holds one request for address suggestions from the server: a type code, the query text, a
 * language, optional coordinates and an optional region. VasSuggestionTaskQuery reads these
 * getters to build its server call, and the object moves between Android components as a
 * Parcelable. The parcel layout is type, query, language, coordinates, region, and the Parcel
 * constructor must read the fields in exactly that order.
 */
package eu.pelravex.vas.locations.addresssugesstion.vasserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.SuggestedLocation;
import unnamed.SuggestionRequest;

public class VasSuggestionParam implements Parcelable, SuggestedLocation, SuggestionRequest {

    public static final Parcelable.Creator<VasSuggestionParam> CREATOR = new ClassParcelableCreator<VasSuggestionParam>(VasSuggestionParam.class);
    private int type;
    private String query;
    private String language;
    private LatLng coordinates;
    private String region;

    /**
     * Mirrors writeToParcel field for field; reordering either side would hand values to the wrong
     * fields.
     */
    protected VasSuggestionParam(Parcel in) {
        this.type = in.readInt();
        this.query = in.readString();
        this.language = in.readString();
        this.coordinates = in.readParcelable(LatLng.class.getClassLoader());
        this.region = in.readString();
    }

    /**
     * The arguments put region before coordinates, unlike the parcel order.
     */
    public VasSuggestionParam(int type, String query, String language, String region, LatLng coordinates) {
        this.type = type;
        this.query = query;
        this.language = language;
        this.region = region;
        this.coordinates = coordinates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(query);
        dest.writeString(language);
        dest.writeParcelable(coordinates, flags);
        dest.writeString(region);
    }

    public int getType() {
        return type;
    }

    @Override
    public LatLng getGeoCoordinates() {
        return coordinates;
    }

    public String getQuery() {
        return query;
    }

    public String getRegion() {
        return region;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        VasSuggestionParam that = (VasSuggestionParam) o;

        // language and query are dereferenced without null checks here and in hashCode, so both
        // must be non-null. coordinates and region may be null and compare equal only to null.
        if (type != that.type)
            return false;
        if (!language.equals(that.language))
            return false;
        if (!query.equals(that.query))
            return false;
        if (coordinates != null ? !coordinates.equals(that.coordinates) : that.coordinates != null)
            return false;
        return region != null ? region.equals(that.region) : that.region == null;

    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, folded with the multiplier 31. A null coordinates
        // or region adds 0 at its step.
        int result = type;
        result = 31 * result + language.hashCode();
        result = 31 * result + query.hashCode();
        result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        return result;
    }

    @Override
    public String getLanguage() {
        return this.language;
    }

}
