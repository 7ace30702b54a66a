package eu.pelravex.vas.address2;

import http.BaseUrl;
import retrofit2.http.Body;

import eu.pelravex.vas.entity.AreasListRequest;
import eu.pelravex.vas.entity.CountryPrefixQuery;

import calls.Call2;

/**
 * Both calls use the base URL "./" and send their argument as the request body.
 */
public interface RegionApi {
	@BaseUrl("./")
	Call2<CountryResult> fetchProductList(@Body CountryPrefixQuery query);

	@BaseUrl("./")
	Call2<LookupResult> fetchLookup(@Body AreasListRequest params);
}
