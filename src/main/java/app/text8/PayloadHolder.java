/*
 * Wraps one PaymentCard in a Serializable holder; serializing it throws NotSerializableException
 * unless the held PaymentCard is itself serializable.
 */
package app.text8;

import app.payment.card2.PaymentCard;

import java.io.Serializable;

public final class PayloadHolder implements Serializable {
    private final PaymentCard payload;

    public PayloadHolder(PaymentCard paymentCard) {
        this.payload = paymentCard;
    }

    public final PaymentCard getPayload() {
        return this.payload;
    }
}
