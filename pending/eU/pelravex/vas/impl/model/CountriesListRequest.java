/*
 * Request for the countries list. The static factory builds a GetDsQueryObject for
 * GetDsQueries.CountriesList and stores the prefix under the parameter key Prefix, and the public
 * constructor hands that query to Request. The Parcel constructor and CREATOR restore an instance
 * from a Parcel.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class CountriesListRequest extends Request {

    private static final String PREFIX = "Prefix";

    public static BaseSerializableQuery createCountriesListQuery(String prefix) {
        return new GetDsQueryObject(GetDsQueries.CountriesList).putParameter(PREFIX, prefix);
    }

    public CountriesListRequest(String prefix) {
        super(createCountriesListQuery(prefix));
    }

    protected CountriesListRequest(Parcel src) {
        super(src);
    }

    public static final Parcelable.Creator<CountriesListRequest> CREATOR = new ClassParcelableCreator<CountriesListRequest>(CountriesListRequest.class);
}
