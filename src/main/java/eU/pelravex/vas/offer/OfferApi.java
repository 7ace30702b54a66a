package eu.pelravex.vas.offer;

import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.categories3.ResultList;
import retrofit2.http.POST;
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
	@POST("./")
	Call2<ResultList> fetchOffer(@Body OfferData request);

	/**
	 * @param request data which holds information about query offer object {@link OfferSearchHintsRequest}
	 * @return list of strings
	 */
	@POST("./")
	Call2<TypedResponse<List<String>>> fetchCodes(@Body OfferSearchHintsRequest request);
}
