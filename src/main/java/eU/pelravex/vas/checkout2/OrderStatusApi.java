package eu.pelravex.vas.checkout2;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

/**
 * Retrofit service that POSTs OrderStatusParams to "./" and returns an OrderStatusResult.
 */
public interface OrderStatusApi {

    @POST("./")
    Call2<OrderStatusResult> getOrderStatus(@Body OrderStatusParams orderData);

}
