package eu.pelravex.vas.auth2;

import app.http.BaseUrl;
import retrofit2.http.Body;

import eu.pelravex.vas.query.Call2;

/**
 * Its response combines authentication types with app update information.
 */
public abstract interface HelloApi
{
  @BaseUrl("./")
  public abstract Call2<AuthInfoResult> hello(@Body HelloRequest request);
}
