/*
 * Declares two Retrofit POST calls that both target the relative path "./" under the service's
 * base URL. They differ only in the body they send and the result type they return.
 */
package eu.pelravex.vas.address2;

import retrofit2.http.POST;
import retrofit2.http.Body;

import eu.pelravex.vas.entity.AreasListRequest;
import eu.pelravex.vas.entity.CountryPrefixQuery;

import eu.pelravex.vas.query.Call2;

public interface RegionApi {
	@POST("./")
	Call2<CountryResult> fetchProductList(@Body CountryPrefixQuery query);

	@POST("./")
	Call2<LookupResult> fetchLookup(@Body AreasListRequest params);
}
