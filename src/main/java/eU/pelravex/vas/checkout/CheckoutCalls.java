/*
 * Connects a delivery request subscription: it builds an observer operation from the failure and
 * removal event handlers, wraps the result listener with the success, reject, empty and error
 * handlers, and runs it through the context's error handling.
 */
package eu.pelravex.vas.checkout;

import operation.binding.Operation;
import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.query.RequestContext;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.checkout2.DeliveryParams;
import eu.pelravex.vas.checkout2.DeliveryRequest;
import eu.pelravex.vas.checkout2.OrderDetails2;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.ServiceOperation;

import order.EmptyHandler;
import order.ErrorHandler;
import order.Handler2;
import order.RejectHandler;

/**
 * Calls registry for checkout feature.
 *
 */
public final class CheckoutCalls {

	public static ValueAction<DeliveryParams> createSubscription(final RequestContext activity, QueryEventHandler<? super FailureType, ? super ServiceOperation> failureSource,
			Handler2<? super OrderDetails2> successHandler, RejectHandler<? super OrderDetails2> rejectHandler, EmptyHandler emptyHandler, ErrorHandler errorHandler,
			QueryEventHandler<? super FailureType, ? super ServiceOperation> remove, final ResultListener<? super OrderDetails2> observer) {
		// The removal handler goes into the observer operation, so failure and removal events are
		// tied to the OrderDetails2 results of this call.
		Operation orderObserver = OrderDeliveryRequests.createAlternativeObserver(activity, failureSource, remove, OrderDetails2.class);
		// The update filter decides which handler gets each result before the observer sees it.
		ResultListener listener = OrderDeliveryRequests.withUpdateFilter(observer, successHandler, rejectHandler, emptyHandler, errorHandler);
		// Each delivery params value becomes a new DeliveryRequest when the returned action runs.
		return activity.getErrors().executeSilently(orderObserver, listener, DeliveryRequest::new);
	}
}
