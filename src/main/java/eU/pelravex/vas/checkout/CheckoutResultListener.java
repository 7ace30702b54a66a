package eu.pelravex.vas.checkout;

import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.checkout2.OrderAddressSuggestions;

/**
 * Observer storing received address suggestions in the order.
 */
class CheckoutResultListener implements ResultListener<OrderAddressSuggestions> {

	private OrderHolder orderState;
	private ResultListener<?> observer;
	private ValueAction<? super OrderAddressSuggestions> suggestionListener;

	/**
	 * Constructor.
	 * @param orderState - the order state.
	 * @param observer - the listener notified after the suggestions are stored.
	 * @param suggestionListener - the suggestion listener.
	 */
	protected CheckoutResultListener(OrderHolder orderState, ResultListener<?> observer,
			ValueAction<? super OrderAddressSuggestions> suggestionListener) {
		super();
		this.orderState = orderState;
		this.observer = observer;
		this.suggestionListener = suggestionListener;
	}

	@Override
	public void onResult(OrderAddressSuggestions value) {
		// Both suggestion lists are stored in the order before either listener runs. The listeners
		// therefore see the updated order, and value must not be null.
		orderState.getOrder().setBillingAddressSuggestions(value.getBillingAddressSuggestions());
		orderState.getOrder().setDeliveryAddressSuggestions(value.getDeliveryAddressSuggestions());
		suggestionListener.execute(value);
		// The observer only gets null, not the suggestions.
		observer.onResult(null);
	}
}
