/*
 * Retrofit endpoint that posts a MenuQuery as the request body to the service's base path.
 */
package eu.pelravex.vas.menu;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

public interface MenuApi
{

  @POST( "./" )
  Call2<MenuResponse> fetchMenu( @Body MenuQuery query );
}
