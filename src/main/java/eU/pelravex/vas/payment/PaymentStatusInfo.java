/*
 * Extends OrderIdParams with a payment status. When written to storage, it adds the status type
 * and message after the order id data.
 */
package eu.pelravex.vas.payment;

import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus;

import order.OrderIdParams;

import storage.StorageAccess;

public class PaymentStatusInfo extends OrderIdParams {

    private final PaymentStatus status;

    public PaymentStatusInfo(long orderId, PaymentStatus status) {
        super(orderId);
        this.status = status;
    }

    @Override
    public void accept(StorageAccess storageAccess) {
        super.accept(storageAccess);
        // status is dereferenced here, so a null status passed to the constructor fails at this
        // point.
        storageAccess.putValue("Status", status.getType());
        storageAccess.putValue("Description", status.getMessage());
    }
}
