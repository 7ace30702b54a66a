/*
 * Retrofit endpoint that posts a PlacesListResult body to the base URL and returns a
 * PlacesListRequest.
 */
package eu.pelravex.vas.places2;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

public interface PlacesListApi {
    @POST("./")
    Call2<PlacesListRequest> fetch(@Body PlacesListResult resultFilter);
}
