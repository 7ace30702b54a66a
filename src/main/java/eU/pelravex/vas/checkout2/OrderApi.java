/*
 * Retrofit service for order calls. Both methods POST a JSON body to the same relative path "./",
 * one to check order status and one to submit an order.
 */
package eu.pelravex.vas.checkout2;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

import eu.pelravex.vas.entity.TypedResponse;

public interface OrderApi {

    @POST("./")
    Call2<TypedResponse<OrderStatusInfo>> checkOrderStatus(@Body CheckOrderStatusParams orderData);

    @POST("./")
    Call2<SubmitOrderResult> submitOrder(@Body SubmitOrderAction orderData);

}
