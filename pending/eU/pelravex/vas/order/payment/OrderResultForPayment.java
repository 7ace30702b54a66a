/*
 * Order result that also carries payment data and says whether it can be paid.
 */
package eu.pelravex.vas.order.payment;

import unnamed.OrderResult;

public interface OrderResultForPayment extends OrderPaymentData, OrderResult {
    boolean isPayable();
}
