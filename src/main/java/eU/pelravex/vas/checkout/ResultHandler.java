/*
 * Base listener for checkout results. On each result, the subclass first applies the result to the
 * holder's current order, and then the dispatcher is notified with the fixed checkout step key.
 */
package eu.pelravex.vas.checkout;

import operation.binding.ResultListener;

import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout3.CheckoutStep;

import order.ResultConsumer;

public abstract class ResultHandler<Result> implements ResultListener<Result> {

	private OrderHolder model;
	private CheckoutStep callbackKey;
	private ResultConsumer dispatcher;

	public ResultHandler(OrderHolder model, CheckoutStep callbackKey, ResultConsumer dispatcher) {
		this.model = model;
		this.callbackKey = callbackKey;
		this.dispatcher = dispatcher;
	}

	protected abstract void handleResult(ExtendedOrderDetails order, Result result);

	@Override
	public void onResult(Result response) {
		// The order is read from the holder at each result; if handleResult throws, the step key
		// is not dispatched.
		handleResult(model.getOrder(), response);
		dispatcher.consume(callbackKey);
	}

}
