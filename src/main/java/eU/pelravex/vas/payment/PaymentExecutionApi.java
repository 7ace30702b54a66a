/*
 * Declares a POST to the service base path that sends a PaymentNotification body and returns a
 * SingleResultResponse.
 */
package eu.pelravex.vas.payment;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

import eu.pelravex.vas.entity.SingleResultResponse;

public interface PaymentExecutionApi {

    @POST("./")
    Call2<SingleResultResponse> submitPayment(@Body PaymentNotification paymentNotification);
}
