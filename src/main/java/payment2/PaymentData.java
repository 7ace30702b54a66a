/*
 * A payment result plus a number, an order number, a completion flag and a payment order.
 */
package payment2;

import eu.pelravex.vas.mcommerceapi.payment.PaymentResult;

import order.HasNumber;

public interface PaymentData extends PaymentResult, HasNumber, HasPaymentOrder {
	String getOrderNumber();

	boolean isCompleted();
}
