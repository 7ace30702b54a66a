package eu.pelravex.vas.checkout2;

import app.http.BaseUrl;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

import eu.pelravex.vas.entity.TypedResponse;

/**
 * Both calls use the same relative base URL; only the body and response types differ.
 */
public interface OrderApi {

    @BaseUrl("./")
    Call2<TypedResponse<OrderStatusInfo>> checkOrderStatus(@Body CheckOrderStatusParams orderData);

    @BaseUrl("./")
    Call2<SubmitOrderResult> submitOrder(@Body SubmitOrderAction orderData);

}
