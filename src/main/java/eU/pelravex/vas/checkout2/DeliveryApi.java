/*
 * Declares the Retrofit POST to the base path that submits an order's delivery choice and answers
 * with OrderDetails2.
 */
package eu.pelravex.vas.checkout2;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

public interface DeliveryApi {

    @POST("./")
    Call2<OrderDetails2> submitDelivery(@Body SetOrderDeliveryParams request);

}
