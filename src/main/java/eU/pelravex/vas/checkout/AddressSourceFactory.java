/*
 * Builds a factory for address-suggestion actions that take an order id and deliver
 * OrderAddressSuggestions to a supplied listener.
 */
package eu.pelravex.vas.checkout;

import operation.binding.Operation;
import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.checkout2.AddressSuggestionsAction;
import eu.pelravex.vas.checkout2.OrderAddressSuggestions;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ResultSubscriberFactory;

public final class AddressSourceFactory {

	private static ValueAction buildAddressSource(RequestContext request, Operation operation, ResultListener resultBinder) {
		return request.getErrors().<Long, OrderAddressSuggestions, AddressSuggestionsAction>executeSilently(operation, resultBinder, AddressSuggestionsAction::new);
	}

	public static ResultSubscriberFactory<? super Long, ? extends OrderAddressSuggestions> createAddressSource(
			RequestContext request) {
		// Created once per createAddressSource call and shared by every subscriber of the returned
		// factory.
		Operation operation = EventBinder.forService(request, OrderAddressSuggestions.class);
		// Each subscription builds a new AddressSuggestionsAction bound to that subscriber's
		// listener.
		return resultBinder -> buildAddressSource(request, operation, resultBinder);
	}
}
