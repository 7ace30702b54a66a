package eu.pelravex.vas.auth2;

import app.http.BaseUrl;
import retrofit2.http.Body;

import eu.pelravex.vas.entity.SingleResultResponse;

import eu.pelravex.vas.query.Call2;

public abstract interface LogoutApi
{
  /**
   * Answers with a SingleResultResponse, like authenticate.
   */
  @BaseUrl("./")
  public abstract Call2<SingleResultResponse> logout(@Body LogoutRequest request);
}
