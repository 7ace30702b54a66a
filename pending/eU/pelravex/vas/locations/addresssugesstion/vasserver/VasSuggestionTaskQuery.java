/*
 * Wraps a VasSuggestionParam as a service query against VasSuggestionRequest. createLoader hands
 * the request to runQuery, which wraps it through the ServiceCallBuilder singleton and calls
 * getSuggestions with the param's values. The static helpers supply a Gson instance that knows how
 * to handle LatLng and a task factory built from a URL and a server config. The parcel form,
 * equality and hash code rest on the param alone.
 */
package eu.pelravex.vas.locations.addresssugesstion.vasserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.operations.ServiceQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Gson;
import unnamed.GsonBuilder;
import unnamed.GeoFormatter;
import unnamed.TaskFactory;
import unnamed.LatLngTypeAdapter;
import unnamed.VasSuggestionFactory;
import unnamed.VasSuggestionRequest;
import unnamed.VasSuggestionResult;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.ServiceCallBuilder;
import unnamed.ServerConfig;

public class VasSuggestionTaskQuery implements ServiceQuery<VasSuggestionRequest> {

    public static final Parcelable.Creator<VasSuggestionTaskQuery> CREATOR = new ClassParcelableCreator<VasSuggestionTaskQuery>(VasSuggestionTaskQuery.class);
    private final VasSuggestionParam param;

    /**
     * Builds a fresh Gson on every call; nothing is cached.
     */
    public static Gson getGson() {
        return buildGson();
    }

    @Override
    public ServiceCall createLoader(VasSuggestionRequest r) {
        return runQuery(r);
    }

    /**
     * Registers LatLngTypeAdapter so LatLng values are serialised by that adapter and not by
     * Gson's default field-by-field handling.
     */
    private static Gson buildGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(LatLng.class, new LatLngTypeAdapter());
        return gsonBuilder.create();
    }

    public static TaskFactory<VasSuggestionRequest> newFactory(String url, ServerConfig config) {
        return new VasSuggestionFactory(url, config);
    }

    /**
     * Reads back the single parcelable that writeToParcel writes.
     */
    public VasSuggestionTaskQuery(Parcel in) {
        this((VasSuggestionParam) in.readParcelable(VasSuggestionParam.class.getClassLoader()));
    }

    public VasSuggestionTaskQuery(VasSuggestionParam param) {
        this.param = param;
    }

    /**
     * The request passes through ServiceCallBuilder.wrap before use. The argument order is query,
     * type, formatted coordinates, language, region, which differs from the param's constructor
     * order.
     */
    public ServiceCall<VasSuggestionResult> runQuery(VasSuggestionRequest p) {
        return ServiceCallBuilder.getInstance().wrap(VasSuggestionRequest.class, p)
                .getSuggestions(param.getQuery(), param.getType(),
                        GeoFormatter.INSTANCE.format(param.getGeoCoordinates()),
                        param.getLanguage(), param.getRegion());
    }

    @Override
    public Class<VasSuggestionRequest> getServiceClass() {
        return VasSuggestionRequest.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.param, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        VasSuggestionTaskQuery that = (VasSuggestionTaskQuery) o;

        // Equality is delegated to VasSuggestionParam.equals, which needs a non-null language and
        // query.
        return param.equals(that.param);
    }

    @Override
    public int hashCode() {
        return param.hashCode();
    }

    public VasSuggestionParam getParam() {
        return param;
    }


}
