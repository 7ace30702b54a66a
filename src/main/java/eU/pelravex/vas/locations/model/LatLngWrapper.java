/*
 * Wraps a single LatLng as a LocationParam. It is written in XML under the root "geoLocation" and
 * in JSON through LatLngConverter, and it travels through a Parcel as one parcelable.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.location2.LocationConversions;
import unnamed.SuggestedLocation;

@Json
@Root(name = LatLngWrapper.GEO_LOCATION)
public class LatLngWrapper implements LocationParam, SuggestedLocation {

    /**
     * Also names the union element in the result classes, so a <geoLocation> element there maps to
     * this type.
     */
    public static final String GEO_LOCATION = "geoLocation";

    public static final Parcelable.Creator<LatLngWrapper> CREATOR = new ClassParcelableCreator<LatLngWrapper>(LatLngWrapper.class);

    /**
     * Unlike FullLocation, this element has no required=false, so an XML document without
     * coordinates fails to load.
     */
    @Element
    @JsonAdapter(LatLngConverter.class)
    @Convert(LatLngConverter.class)
    private LatLng coordinates;

    /**
     * Builds the point through LocationConversions.toLatLng, the same factory the converter uses.
     */
    public LatLngWrapper(double latitude, double longitude) {
        this.coordinates = LocationConversions.toLatLng(latitude, longitude);
    }

    public LatLngWrapper(LatLng coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Leaves coordinates null.
     */
    public LatLngWrapper() {
    }

    protected LatLngWrapper(Parcel in) {
        this.coordinates = in.readParcelable(LatLng.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.coordinates, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        LatLngWrapper that = (LatLngWrapper) o;

        // equals and hashCode dereference coordinates directly, so both need it non-null, which
        // the no-argument constructor does not ensure.
        return coordinates.equals(that.coordinates);

    }

    @Override
    public int hashCode() {
        return coordinates.hashCode();
    }

    @Override
    public LatLng getGeoCoordinates() {
        return this.coordinates;
    }
}
