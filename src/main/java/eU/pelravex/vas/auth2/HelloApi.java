/*
 * Single Retrofit POST to the base URL that sends the HELLO request.
 */
package eu.pelravex.vas.auth2;

import retrofit2.http.POST;
import retrofit2.http.Body;

import eu.pelravex.vas.query.Call2;

public abstract interface HelloApi
{
  @POST("./")
  public abstract Call2<AuthInfoResult> hello(@Body HelloRequest request);
}
