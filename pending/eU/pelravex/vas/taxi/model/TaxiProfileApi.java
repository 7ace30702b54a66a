/*
 * Retrofit service that POSTs TaxiOrderParams to the base path and returns TaxiProfileInfo.
 */
package eu.pelravex.vas.taxi.model;

import retrofit2.http.POST;

public interface TaxiProfileApi {
    @POST("./")
    retrofit2.Call<TaxiProfileInfo> fetchProfile(@retrofit2.http.Body TaxiOrderParams request);
}
