/*
 * Retrofit endpoint that posts a PlaceMapInfo body to the base URL.
 */
package eu.pelravex.vas.places2;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

public interface PlaceMapInfoApi {
    @POST("./")
    Call2<PlaceMapInfoResult> fetchMapInfo(@Body PlaceMapInfo request);
}
