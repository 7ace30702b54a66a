/*
 * Builds the request body that reports a payment outcome. A PaymentStatusInfo is registered under
 * the NOTIFY_PAYMENT_EXECUTION action type and becomes the only query.
 */
package eu.pelravex.vas.payment;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class PaymentNotification extends QueryRequest {

    public static final Parcelable.Creator<PaymentNotification> CREATOR = new ParcelCreator<>(PaymentNotification.class);

    protected PaymentNotification(Parcel in) {
        super(in);
    }

    public PaymentNotification(PaymentStatusInfo paymentStatus) {
        super(addRegisteredQuery(paymentStatus, ActionType.NOTIFY_PAYMENT_EXECUTION));
    }
}
