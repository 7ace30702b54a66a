/*
 * Retrofit service with one POST to the base URL that sends an OrderDetailsQuery body and returns
 * an OrderDetailsResponse.
 */
package eu.pelravex.vas.order3;

import retrofit2.http.POST;

public interface OrdersRequestApi {
    @POST("./")
    retrofit2.Call<OrderDetailsResponse> requestItems(@retrofit2.http.Body OrderDetailsQuery req);
}
