/*
 * Payment data that also exposes the payment code for an order.
 */
package eu.pelravex.vas.order.payment;

import eu.pelravex.vas.mcommerceapi.payment.PaymentData;

public interface OrderPaymentData extends PaymentData {

	/**
	 * @return payment code
	 */
	String getPaymentCode();

}
