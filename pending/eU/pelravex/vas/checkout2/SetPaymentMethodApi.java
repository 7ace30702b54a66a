package eu.pelravex.vas.checkout2;

import app.network.BaseUrl;
import app.network.Body;
import app.network.Call2;

public interface SetPaymentMethodApi {
    @BaseUrl("./")
    Call2<OrderDetails> setPaymentMethod(@Body SetPaymentMethodRequest request);
}
