package eu.pelravex.vas.checkout2;

import app.http.BaseUrl;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

/**
 * Posted to the same relative base URL as the other order APIs.
 */
public interface OrderStatusApi {

    @BaseUrl("./")
    Call2<OrderStatusResult> getOrderStatus(@Body OrderStatusParams orderData);

}
