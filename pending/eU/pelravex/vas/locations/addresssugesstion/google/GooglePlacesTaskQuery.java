/*
 * Wraps a SimpleGooglePlacesParam as a parcelable query that, given a PlacesRequest service,
 * starts a Places autocomplete call. createLoader hands the service to runQuery, which reads every
 * search value from the param. The parcel form, equality and hash code all depend on the param
 * alone, so two queries built from equal params are interchangeable.
 */
package eu.pelravex.vas.locations.addresssugesstion.google;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.locations.model.SimpleGooglePlacesParam;
import eu.pelravex.vas.operations.ServiceQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.GeoFormatter;
import unnamed.PlacesRequest;
import unnamed.PlacesRequestFactory;
import unnamed.PlacesResult;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.TaskFactory;

public class GooglePlacesTaskQuery implements Parcelable, ServiceQuery<PlacesRequest> {

    private static final String AUTOCOMPLETE_URL = "https://maps.googleapis.com/maps/api/place/autocomplete/";
    public static final Parcelable.Creator<GooglePlacesTaskQuery> CREATOR = new ClassParcelableCreator<GooglePlacesTaskQuery>(GooglePlacesTaskQuery.class);
    private SimpleGooglePlacesParam param;

    @Override
    public ServiceCall createLoader(PlacesRequest p) {
        return runQuery(p);
    }

    /**
     * Reads back the single parcelable that writeToParcel writes, so the two stay in step as long
     * as the param is the only field.
     */
    protected GooglePlacesTaskQuery(Parcel in) {
        this((SimpleGooglePlacesParam) in.readParcelable(SimpleGooglePlacesParam.class.getClassLoader()));
    }

    public GooglePlacesTaskQuery(SimpleGooglePlacesParam param) {
        this.param = param;
    }

    public static TaskFactory<PlacesRequest> createFactory() {
        return new PlacesRequestFactory();
    }

    public SimpleGooglePlacesParam getParam() {
        return param;
    }

    /**
     * The location goes out as text built by GeoFormatter, and the radius as its decimal string,
     * so a radius of 500 is sent as "500".
     */
    public ServiceCall<PlacesResult> runQuery(PlacesRequest p) {
        String location = GeoFormatter.INSTANCE.format(param.getLocation());
        return p.autocomplete(param.getInput(), param.getTypes(), location, String.valueOf(param.getRadius()),
                param.getLanguage());
    }

    @Override
    public Class<PlacesRequest> getServiceClass() {
        return PlacesRequest.class;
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

        GooglePlacesTaskQuery that = (GooglePlacesTaskQuery) o;

        // Equality is delegated entirely to the param, which therefore must be non-null.
        return param.equals(that.param);
    }

    @Override
    public int hashCode() {
        return param.hashCode();
    }

}
