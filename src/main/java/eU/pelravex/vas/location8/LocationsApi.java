/*
 * Retrofit endpoint that posts a LocationsRequest body to the base URL and reads back a
 * LocationsResponse.
 */
package eu.pelravex.vas.location8;

import retrofit2.http.POST;

public interface LocationsApi {

    @POST("./")
    retrofit2.Call<LocationsResponse> fetchLocations(@retrofit2.http.Body LocationsRequest payload);
}
