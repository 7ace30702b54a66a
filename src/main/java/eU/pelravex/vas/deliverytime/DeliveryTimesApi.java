/*
 * Retrofit service that posts a DeliveryTimesConfig body to the base path and returns a
 * DeliveryTimesResult.
 */
package eu.pelravex.vas.deliverytime;

import retrofit2.http.POST;

import retrofit2.http.Body;

import eu.pelravex.vas.query.Call2;

public interface DeliveryTimesApi {

	@POST("./")
	Call2<DeliveryTimesResult> fetchDeliveryTimes(@Body DeliveryTimesConfig config);
}
