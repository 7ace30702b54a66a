/*
 * Describes a country lookup by name prefix against RegionApi that produces a CountryResult. The
 * prefix travels both inside a CountryPrefixQuery and as the query's own parameter, and
 * createBaseCall turns that request into the API call.
 */
package eu.pelravex.vas.address2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.CountryPrefixQuery;
import eu.pelravex.vas.entity.ParamQuery;
import eu.pelravex.vas.query.Call2;

public class CountrySearch extends ParamQuery<CountryResult, RegionApi, CountryPrefixQuery, String> {

    public static final Parcelable.Creator<CountrySearch> CREATOR = new ParcelCreator<>(CountrySearch.class);

    public CountrySearch() {
        // The cast picks the String constructor; a bare null would match both the Parcel and the
        // String constructor.
        this((String) null);
    }

    protected CountrySearch(Parcel in) {
        super(in);
    }

    public CountrySearch(String prefix) {
        super(new CountryPrefixQuery(prefix), prefix);
    }

    @Override
    public Class<RegionApi> getServiceClass() {
        return RegionApi.class;
    }

    @Override
    protected Call2<CountryResult> createBaseCall(RegionApi api, CountryPrefixQuery req) {
        return api.fetchProductList(req);
    }
}
