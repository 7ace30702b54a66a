/*
 * Retrofit service in which both calls POST a JSON body to "./", the service base URL itself, so
 * only the body type tells them apart.
 */
package eu.pelravex.vas.terms3;

import eu.pelravex.vas.query.Call2;

import retrofit2.http.POST;
import retrofit2.http.Body;

import eu.pelravex.vas.entity.SingleResultResponse;

public interface TermsApi {
   @POST("./")
   Call2<ProfileResponse> fetchProfile(@Body ProfileData data);

   @POST("./")
   Call2<SingleResultResponse> fetchTerms(@Body AcceptTermsData data);
}
