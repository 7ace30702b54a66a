/*
 * Result handler for the billing step that stores the returned address on the current order.
 */
package eu.pelravex.vas.checkout;

import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.OrderWithAddress;
import eu.pelravex.vas.checkout3.CheckoutStep;

import order.ResultConsumer;

public class BillingFieldFiller extends ResultHandler<OrderWithAddress> {

	public BillingFieldFiller(OrderHolder orderHolder, ResultConsumer consumer) {
		super(orderHolder, CheckoutStep.BILLING, consumer);
	}

	@Override
	protected void handleResult(ExtendedOrderDetails order, OrderWithAddress value) {
		// Overwrites any billing address the order already held.
		order.setBillingAddress(value.getAddress());
	}

}
