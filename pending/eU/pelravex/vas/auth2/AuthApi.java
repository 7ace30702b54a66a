package eu.pelravex.vas.auth2;

import app.http.BaseUrl;
import retrofit2.http.Body;

import eu.pelravex.vas.entity.SingleResultResponse;

import eu.pelravex.vas.query.Call2;

/**
 * Login and register share the RegistrationRequest response type; authenticate returns only a
 * SingleResultResponse.
 */
public abstract interface AuthApi
{
  @BaseUrl("./")
  public abstract Call2<RegistrationRequest> login(@Body LoginRequest request);
  
  @BaseUrl("./")
  public abstract Call2<SingleResultResponse> authenticate(@Body AuthenticateRequest request);
  
  @BaseUrl("./")
  public abstract Call2<RegistrationRequest> register(@Body RegisterRequest request);
}
