/*
 * Carries the outcome of a location check that passed: a label, a value and an optional
 * LocationParam describing the place. It loads from XML under the root "locationCorrectResult" or
 * from JSON, and it travels through a Parcel as label, value, location. getLabel serves Labeled
 * and getValue serves ValueGetter, so the result can be shown and selected like other labelled
 * values.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.locations.postcode.TownWithPostcodeLocation;
import eu.pelravex.vas.location4.TownLocation;
import eu.pelravex.vas.location4.GeoTownLocation;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.matchers.Labeled;
import app.json.TypedValueAdapter;
import unnamed.LocationResult;
import com.dorrebex.android.base.interfaces.ValueGetter;

@Json
@Root(name = LocationCorrectResult.LOCATION_CORRECT_RESULT)
public class LocationCorrectResult implements Parcelable, LocationResult, Labeled, ValueGetter<String> {
    /**
     * The root element name checked when XML is read into this class.
     */
    public static final String LOCATION_CORRECT_RESULT = "locationCorrectResult";

    public static final Parcelable.Creator<LocationCorrectResult> CREATOR = new ClassParcelableCreator<LocationCorrectResult>(LocationCorrectResult.class);

    @Element(required = false)
    private String label;

    @Element(required = false)
    private String value;

    /**
     * In XML, the element name picks the concrete LocationParam type. For example, <geoLocation>
     * gives a LatLngWrapper and <location> gives a FullLocation. JSON goes through
     * TypedValueAdapter instead.
     */
    @ElementUnion({
            @Element(name = "townLocation", required = false, type=TownLocation.class),
            @Element(name = "townWithPostcodeLocation", required = false, type=TownWithPostcodeLocation.class),
            @Element(name = "townWithGeoLocation", required = false, type=GeoTownLocation.class),
            @Element(name = FullLocation.LOCATION, required = false, type = FullLocation.class),
            @Element(name =LatLngWrapper.GEO_LOCATION, required = false, type= LatLngWrapper.class)
    })
    @JsonAdapter(TypedValueAdapter.class)
    private LocationParam location;

    /**
     * Reads label, value, then location, mirroring writeToParcel. The class loader of
     * LocationParam is used to resolve whichever concrete type was written.
     */
    public LocationCorrectResult(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        this.location = in.readParcelable(LocationParam.class.getClassLoader());
    }

    /**
     * Leaves location null, so getLocationParam returns null.
     */
    public LocationCorrectResult(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public LocationCorrectResult(String label, String value, LocationParam location) {
        this.label = label;
        this.value = value;
        this.location = location;
    }

    /**
     * Leaves every field null.
     */
    public LocationCorrectResult() {
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
        // Location is written with flags 0. A null location is written as Android's null marker
        // and reads back as null.
        dest.writeParcelable(this.location, 0);
    }

    @Override
    public LocationParam getLocationParam() {
        return this.location;
    }

}
