/*
 * Passes each checkout step key it consumes to a CheckoutStepSender, adapting that sender to
 * ResultConsumer.
 */
package eu.pelravex.vas.checkout;

import navigation.CheckoutStepSender;

import eu.pelravex.vas.checkout3.CheckoutStep;

import order.ResultConsumer;

public class OrderDeliveryEventForwarder implements ResultConsumer {

	private CheckoutStepSender delegate;

	public OrderDeliveryEventForwarder(CheckoutStepSender delegate) {
		this.delegate = delegate;
	}

	@Override
	public void consume(CheckoutStep callbackKey) {
		delegate.send(callbackKey);
	}
}
