package eu.pelravex.vas.payment;

import app.network.BaseUrl;
import retrofit2.http.Body;
import app.network.Call2;

import eu.pelravex.vas.entity.SingleResultResponse;

public interface PaymentExecutionApi {

    /**
     * Sends the notification as the request body.
     */
    @BaseUrl("./")
    Call2<SingleResultResponse> submitPayment(@Body PaymentNotification paymentNotification);
}
