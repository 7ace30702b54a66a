/*
 * Single Retrofit POST to the base URL that sends a LogoutRequest and gets back a
 * SingleResultResponse.
 */
package eu.pelravex.vas.auth2;

import retrofit2.http.POST;
import retrofit2.http.Body;

import eu.pelravex.vas.entity.SingleResultResponse;

import eu.pelravex.vas.query.Call2;

public abstract interface LogoutApi
{
  @POST("./")
  public abstract Call2<SingleResultResponse> logout(@Body LogoutRequest request);
}
