package eu.pelravex.vas.checkout2;

import app.network.BaseUrl;
import retrofit2.http.Body;
import app.network.Call2;

public interface SetPaymentMethodApi {
    @BaseUrl("./")
    Call2<OrderDetails> setPaymentMethod(@Body SetPaymentMethodRequest request);
}
