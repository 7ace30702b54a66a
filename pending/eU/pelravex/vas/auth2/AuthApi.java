/*
 * Declares the three auth endpoints as Retrofit POSTs to the base URL itself. The request body
 * alone tells apart which action runs, since the path is the same for all three.
 */
package eu.pelravex.vas.auth2;

import retrofit2.http.POST;
import retrofit2.http.Body;

import eu.pelravex.vas.entity.SingleResultResponse;

import eu.pelravex.vas.query.Call2;

public abstract interface AuthApi
{
  @POST("./")
  public abstract Call2<RegistrationRequest> login(@Body LoginRequest request);
  
  @POST("./")
  public abstract Call2<SingleResultResponse> authenticate(@Body AuthenticateRequest request);
  
  @POST("./")
  public abstract Call2<RegistrationRequest> register(@Body RegisterRequest request);
}
