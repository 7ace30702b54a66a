/*
 * Carries the outcome of a location check that failed: a message, the codes of the fields judged
 * wrong and an optional LocationParam. It loads from XML under the root "locationIncorrectResult"
 * or from JSON, using the same element union for the location as LocationCorrectResult. It travels
 * through a Parcel as message, wrong fields, location, and the Parcel constructor reads them in
 * that order. The location can be replaced afterwards through setLocationParam.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.locations.postcode.TownWithPostcodeLocation;
import eu.pelravex.vas.location4.TownLocation;
import eu.pelravex.vas.location4.GeoTownLocation;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.MessageActionParam;
import app.json.TypedValueAdapter;
import unnamed.LocationResult;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
@Root(name = LocationIncorrectResult.LOCATION_INCORRECT_RESULT)
public class LocationIncorrectResult implements Parcelable, LocationResult, MessageActionParam {
    /**
     * The root element name checked when XML is read into this class.
     */
    public static final String LOCATION_INCORRECT_RESULT = "locationIncorrectResult";

    public static final Parcelable.Creator<LocationIncorrectResult> CREATOR = new ClassParcelableCreator<LocationIncorrectResult>(LocationIncorrectResult.class);

    @Element(required = false)
    private String message;

    /**
     * Each list entry is an XML element named "field". The list has no required=false, so the XML
     * must contain it.
     */
    @ElementList(entry = "field")
    private List<String> wrongFields;

    /**
     * The element name picks the concrete LocationParam type, the same as in
     * LocationCorrectResult.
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
     * ParcelUtils.readStringList reads the list that writeToParcel writes with writeStringList,
     * between the message and the location.
     */
    public LocationIncorrectResult(Parcel parcel) {
        this.message = parcel.readString();
        this.wrongFields = ParcelUtils.readStringList(parcel);
        this.location = parcel.readParcelable(LocationParam.class.getClassLoader());
    }

    /**
     * Only the message is set; wrongFields and location stay null.
     */
    public LocationIncorrectResult(String message) {
        this.message = message;
    }

    public LocationIncorrectResult(String message, List<String> wrongFields, LocationParam location) {
        this.message = message;
        this.wrongFields = wrongFields;
        this.location = location;
    }

    public LocationIncorrectResult() {
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeStringList(wrongFields);
        dest.writeParcelable(this.location, 0);
    }

    /**
     * Returns the held list itself, so changes made by the caller show up in this result.
     */
    public List<String> getWrongFieldCodes() {
        return wrongFields;
    }

    @Override
    public LocationParam getLocationParam() {
        return location;
    }

    /**
     * Accepts only a FullLocation, although the field itself can hold any LocationParam.
     */
    public void setLocationParam(FullLocation location) {
        this.location = location;
    }
}
