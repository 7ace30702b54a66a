/*
 * Retrofit endpoint that POSTs discount parameters to the service's base path and returns the
 * extended order details as a Call2.
 */
package eu.pelravex.vas.checkout2;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

public interface ApiService {
    @POST("./")
    Call2<ExtendedOrderDetails> sendRequest(@Body SetOrderDiscountsParams params);
}
