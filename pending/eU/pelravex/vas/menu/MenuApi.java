package eu.pelravex.vas.menu;

import http.BaseUrl;
import retrofit2.http.Body;
import calls.Call2;

public interface MenuApi
{

  /**
   * Posts the query as the request body, relative to the base URL.
   */
  @BaseUrl( "./" )
  Call2<MenuResponse> fetchMenu( @Body MenuQuery query );
}
