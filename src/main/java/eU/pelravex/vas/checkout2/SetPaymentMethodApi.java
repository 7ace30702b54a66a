/*
 * Declares a POST to the service base path that sends a SetPaymentMethodRequest body and returns
 * OrderDetails.
 */
package eu.pelravex.vas.checkout2;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

public interface SetPaymentMethodApi {
    @POST("./")
    Call2<OrderDetails> setPaymentMethod(@Body SetPaymentMethodRequest request);
}
