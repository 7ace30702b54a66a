package eu.pelravex.vas.terms3;

import call.Call2;

import http.BaseUrl;
import retrofit2.http.Body;

import eu.pelravex.vas.entity.SingleResultResponse;

/**
 * Both calls use the same relative base "./" and differ only in body and response type.
 */
public interface TermsApi {
   @BaseUrl("./")
   Call2<ProfileResponse> fetchProfile(@Body ProfileData data);

   @BaseUrl("./")
   Call2<SingleResultResponse> fetchTerms(@Body AcceptTermsData data);
}
