package eu.pelravex.vas.checkout2;

import app.network.BaseUrl;
import retrofit2.http.Body;
import app.network.Call2;

/**
 * All three calls post their query as the body. placeAndSubmit returns a payment order, not order
 * details.
 */
public interface OrderApi2 {

    @BaseUrl("./")
    Call2<ExtendedOrderDetails> placeNewOrder(@Body PlaceNewOrderRequest query);

    @BaseUrl("./")
    Call2<PaymentOrder2> placeAndSubmit(@Body PlaceAndSubmitOrderRequest query);

    @BaseUrl("./")
    Call2<ExtendedOrderDetails> placeOrder(@Body PlaceOrderParams query);

}
