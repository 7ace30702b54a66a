package eu.pelravex.vas.eventapi;

import http.BaseUrl;
import retrofit2.http.Body;

import net.Call2;

import eu.pelravex.vas.entity.QueryResponse;

public interface EventDetailsApi {

    /**
     * Posts the EventRequest as the call body and returns a general QueryResponse.
     */
    @BaseUrl("./")
    Call2<QueryResponse> loadEvent(@Body EventRequest request);
}
