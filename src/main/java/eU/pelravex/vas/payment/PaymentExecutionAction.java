/*
 * Builds a request that posts a PaymentNotification to PaymentExecutionApi and receives a
 * SingleResultResponse. The notification passed in is the request body. getServiceClass names the
 * service interface, and createCall binds submitPayment to that body.
 */
package eu.pelravex.vas.payment;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.entity.SingleResultResponse;

public class PaymentExecutionAction extends BaseRequest<SingleResultResponse, PaymentExecutionApi, PaymentNotification> {

    public static final Parcelable.Creator<PaymentExecutionAction> CREATOR = new ParcelCreator<>(PaymentExecutionAction.class);

    protected PaymentExecutionAction(Parcel in) {
        super(in);
    }

    public PaymentExecutionAction(PaymentNotification paymentNotification) {
        super(paymentNotification);
    }

    @Override
    public Class<PaymentExecutionApi> getServiceClass() {
        return PaymentExecutionApi.class;
    }

    @Override
    protected Call2<SingleResultResponse> createCall(PaymentExecutionApi service, PaymentNotification request) {
        // The body is sent exactly as it was stored, with no mapping of the response.
        return service.submitPayment(request);
    }
}
