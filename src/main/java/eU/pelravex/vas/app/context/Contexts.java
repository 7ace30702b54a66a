/*
 * Bundles up to three optional context parts, an embedded app context id, a location parameter and
 * a place number, into one value that can be parceled and serialized to XML or JSON. Any ContextId
 * given to the main constructor is normalised to EmbAppIdParamContext before storing. Equality,
 * hashing and the parcel cover all three parts, and each part may be null.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;
import android.support.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.locations.model.FullLocation;
import eu.pelravex.vas.locations.model.LatLngWrapper;
import eu.pelravex.vas.locations.model.LocationParam;
import eu.pelravex.vas.locations.postcode.TownWithPostcodeLocation;
import eu.pelravex.vas.location4.TownLocation;
import eu.pelravex.vas.location4.GeoTownLocation;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;

import unnamed.ContextsUtils;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import app.json.TypedValueAdapter;

@Json
public class Contexts implements AllContexts {

    public static final Creator<Contexts> CREATOR = new ClassParcelableCreator<>(Contexts.class);

    @Element(required = false, type = EmbAppIdParamContext.class)
    private EmbAppIdParamContext embAppContext;

    /**
     * For XML, the concrete location class picks the element name on output and the element name
     * picks the class on input; a TownLocation, for example, is written as townLocation. JSON goes
     * through TypedValueAdapter instead.
     */
    @ElementUnion({
        @Element(name = "townLocation", required = false, type = TownLocation.class),
        @Element(name = "townWithPostcodeLocation", required = false, type = TownWithPostcodeLocation.class),
        @Element(name = "townWithGeoLocation", required = false, type = GeoTownLocation.class),
        @Element(name = "location", required = false, type = FullLocation.class),
        @Element(name = "geoLocation", required = false, type = LatLngWrapper.class),
    })
    @JsonAdapter(TypedValueAdapter.class)
    private LocationParam locationContext;

    @Element(required = false)
    private Long placeContext;

    /**
     * A non-EmbAppIdParamContext id, such as a RealContextId, is wrapped with its own replace
     * flag, so a RealContextId ends up with canReplace false. A null id leaves the field null.
     */
    public Contexts(@Nullable ContextId embAppContext, @Nullable LocationParam locationContext, @Nullable Long placeContext) {
        if (embAppContext != null) {
            this.embAppContext = embAppContext instanceof EmbAppIdParamContext
                ? (EmbAppIdParamContext) embAppContext
                : new EmbAppIdParamContext(embAppContext, embAppContext.canBeReplacedWithSubContext());
        }
        this.locationContext = locationContext;
        this.placeContext = placeContext;
    }

    /**
     * Field order must match writeToParcel. The Long goes through readValue because it can be
     * null.
     */
    protected Contexts(Parcel in) {
        embAppContext = in.readParcelable(EmbAppIdParamContext.class.getClassLoader());
        locationContext = in.readParcelable(LocationParam.class.getClassLoader());
        placeContext = (Long) in.readValue(getClass().getClassLoader());
    }

    public Contexts() {}

    /**
     * Builds contexts carrying only an id, with no location and no place.
     */
    public static Contexts fromContextId(ContextId contextId) {
        return new Contexts(contextId, null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(embAppContext, 0);
        dest.writeParcelable(locationContext, 0);
        dest.writeValue(placeContext);
    }

    @Override
    public ContextId getContextId() {
        return embAppContext;
    }

    @Override
    public LocationParam getLocationParam() {
        return locationContext;
    }

    @Override
    public Long getPlaceContext() {
        return placeContext;
    }

    @Override
    public int hashCode() {
        int result = embAppContext != null ? embAppContext.hashCode() : 0;
        result = 31 * result + (locationContext != null ? locationContext.hashCode() : 0);
        result = 31 * result + (placeContext != null ? placeContext.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Contexts)) return false;

        Contexts contexts = (Contexts) o;

        // Ids compare through BaseContextId.equals, so only their codes count, not the replace
        // flag.
        if (embAppContext != null ? !embAppContext.equals(contexts.embAppContext) : contexts.embAppContext != null) return false;
        if (locationContext != null ? !locationContext.equals(contexts.locationContext) : contexts.locationContext != null)
            return false;
        return placeContext != null ? placeContext.equals(contexts.placeContext) : contexts.placeContext == null;

    }

    public boolean isEmpty() {
        return ContextsUtils.isEmpty(this);
    }
}
