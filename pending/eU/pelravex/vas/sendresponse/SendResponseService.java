package eu.pelravex.vas.sendresponse;

import http.BaseUrl;
import retrofit2.http.Body;

import call.Call2;

/**
 * Can send any operation using given code and parameters.
 */
public interface SendResponseService {
    /**
     * The body travels as the call's payload against the relative base "./".
     */
    @BaseUrl("./")
    Call2<SendResponseResult> send(@Body SendResponseBody body);
}
