/*
 * Declares the three order calls as Retrofit POSTs to the same relative path "./". Each one
 * resolves to the service's base URL, so only the JSON body type tells them apart.
 */
package eu.pelravex.vas.checkout2;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

public interface OrderApi2 {

    @POST("./")
    Call2<ExtendedOrderDetails> placeNewOrder(@Body PlaceNewOrderRequest query);

    @POST("./")
    Call2<PaymentOrder2> placeAndSubmit(@Body PlaceAndSubmitOrderRequest query);

    @POST("./")
    Call2<ExtendedOrderDetails> placeOrder(@Body PlaceOrderParams query);

}
