package eu.pelravex.vas.offer;

import calls.Call2;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.categories3.ResultList;
import http.BaseUrl;
import retrofit2.http.Body;

import java.util.List;

/**
 * api class that fetch data from server about query offer
 */
public interface OfferApi {

	/**
	 * @param request data which holds information about query offer object {@link eu.pelravex.vas.offer.OfferData}
	 * @return result list with offers
	 */
	@BaseUrl("./")
	Call2<ResultList> fetchOffer(@Body OfferData request);

	/**
	 * @param request data which holds information about query offer object {@link OfferSearchHintsRequest}
	 * @return list of strings
	 */
	@BaseUrl("./")
	Call2<TypedResponse<List<String>>> fetchCodes(@Body OfferSearchHintsRequest request);
}
