package eu.pelravex.vas.deliverytime;

import http.BaseUrl;

import retrofit2.http.Body;

import network.Call2;

public interface DeliveryTimesApi {

	/**
	 * Sends the config as the request body and returns the delivery days.
	 */
	@BaseUrl("./")
	Call2<DeliveryTimesResult> fetchDeliveryTimes(@Body DeliveryTimesConfig config);
}
