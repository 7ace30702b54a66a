package eu.pelravex.vas.sendresponse;

import retrofit2.http.POST;
import retrofit2.http.Body;

import eu.pelravex.vas.query.Call2;

/**
 * Can send any operation using given code and parameters.
 */
public interface SendResponseService {
    /**
     * The body travels as the call's payload against the relative base "./".
     */
    @POST("./")
    Call2<SendResponseResult> send(@Body SendResponseBody body);
}
