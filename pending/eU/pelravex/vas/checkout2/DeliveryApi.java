package eu.pelravex.vas.checkout2;

import app.network.BaseUrl;
import retrofit2.http.Body;
import app.network.Call2;

public interface DeliveryApi {

    /**
     * Sends the delivery query as the request body and returns the updated order details.
     */
    @BaseUrl("./")
    Call2<OrderDetails2> submitDelivery(@Body SetOrderDeliveryParams request);

}
