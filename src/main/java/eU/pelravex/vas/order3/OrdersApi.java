/*
 * Retrofit service with two POST calls to the base URL itself, one for the months list and one for
 * order content; each request object is sent as the body.
 */
package eu.pelravex.vas.order3;

import retrofit2.http.POST;

public interface OrdersApi {

    @POST("./")
    retrofit2.Call<OrdersMonthsResult> requestMonths(@retrofit2.http.Body OrdersMonthsRequest req);

    @POST("./")
    retrofit2.Call<OrdersContentResult> requestContent(@retrofit2.http.Body OrdersContentRequest req);
}
