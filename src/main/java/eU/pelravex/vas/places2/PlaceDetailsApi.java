/*
 * Retrofit endpoints for place details and place sections. Both post to the base URL and differ
 * only in body and result type.
 */
package eu.pelravex.vas.places2;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

public interface PlaceDetailsApi {
    @POST("./")
    Call2<PlaceDetailsResult> fetchDetails(@Body PlaceDetailsQuery query);

    @POST("./")
    Call2<PlaceSectionListResult> fetchSections(@Body PlaceDescriptionRequest request);
}
