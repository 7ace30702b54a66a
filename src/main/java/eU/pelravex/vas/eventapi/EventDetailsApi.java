/*
 * Retrofit service that posts an EventRequest to the base path and returns a QueryResponse.
 */
package eu.pelravex.vas.eventapi;

import retrofit2.http.POST;
import retrofit2.http.Body;

import eu.pelravex.vas.query.Call2;

import eu.pelravex.vas.entity.QueryResponse;

public interface EventDetailsApi {

    @POST("./")
    Call2<QueryResponse> loadEvent(@Body EventRequest request);
}
