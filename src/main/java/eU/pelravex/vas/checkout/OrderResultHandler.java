/*
 * When any result arrives, starts an address suggestion request for the id that the source holds
 * at that moment. The suggestions go through a checkout result listener that stores them on the
 * order and then notifies the given listeners.
 */
package eu.pelravex.vas.checkout;

import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.checkout2.OrderAddressSuggestions;
import eu.pelravex.vas.query.ResultSubscriberFactory;

import order.HasNumber;

/**
 * {@link ResultListener} starting address suggestion.
 */
class OrderResultHandler implements ResultListener<Object> {

	private ValueAction<? super Long> consumer;
	private final HasNumber source;

	public OrderResultHandler(final ResultSubscriberFactory<? super Long, ? extends OrderAddressSuggestions> addressSuggestion, final ResultListener<?> observer,
			final OrderHolder orderState, final ValueAction<? super OrderAddressSuggestions> suggestionListener, final HasNumber source) {
		// Subscribes once in the constructor, and the action it gets back is reused for every
		// result.
		consumer = addressSuggestion.subscribe(new CheckoutResultListener(orderState, observer, suggestionListener));
		this.source = source;
	}

	@Override
	public void onResult(Object result) {
		// The result is ignored; only the source's current numeric id is sent.
		consumer.execute(source.getNumericId());
	}
}
