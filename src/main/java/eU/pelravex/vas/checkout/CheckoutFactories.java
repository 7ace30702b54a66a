/*
 * Creates subscription factories for checkout service calls that take a method code request and
 * report order details. One combined handlers object supplies the failure and success events for
 * the shared observer operation and also acts as every handler in the update filter.
 */
package eu.pelravex.vas.checkout;

import operation.binding.Operation;
import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.checkout2.MethodCodeRequest;
import eu.pelravex.vas.checkout2.OrderDetails;
import eu.pelravex.vas.checkout2.ServiceCall;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ResultSubscriberFactory;

import order.CombinedHandlers;

/**
 * Factories of checkout service calls.
 */
public class CheckoutFactories {

	private static ValueAction createSource(final RequestContext context, final Operation operation, final CombinedHandlers source,
			final ResultListener observer) {
		// The same handlers object is passed as the default handler and in all three other handler
		// positions.
		return context.getErrors().<MethodCodeRequest, OrderDetails, ServiceCall>executeSilently(operation,
				OrderDeliveryRequests.withUpdateFilter(observer, source.getDefaultHandler(), source, source, source), ServiceCall::new);
	}

	public static ResultSubscriberFactory<? super MethodCodeRequest, ? extends OrderDetails> createFactory(final CombinedHandlers handler,
			final RequestContext context) {
		// Built once per factory, so every subscription from it shares this observer operation.
		Operation orderObserver = OrderDeliveryRequests.createAlternativeObserver(context, handler.getFailureEvents(), handler.getSuccessEvents(),
				OrderDetails.class);
		return observer -> createSource(context, orderObserver, handler, observer);
	}
}
