/*
 * Builds the action that submits an order. A query operation for SubmitOrderResult sends WARNING
 * and RESULT_ACTION_FAILURE failures to failureObserver and every other failure type to
 * successObserver. A filtering listener routes results among the success, reject, empty and error
 * handlers and the observer. The request context's error support then runs the operation silently
 * with that listener, taking SetOrderAddressAction's constructor.
 */
package eu.pelravex.vas.checkout;

import operation.binding.Operation;
import operation.binding.ResultListener;


import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.checkout2.SetOrderAddressAction;
import eu.pelravex.vas.checkout2.SubmitOrderResult;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;

import order.EmptyHandler;
import order.ErrorHandler;
import order.OrderIdParams;
import order.RejectHandler;
import order.Handler2;

public final class OrderDeliveryLoaders {

	private static Operation<ServiceOperation, SubmitOrderResult> createSubmitSource(RequestContext requestContext,
			QueryEventHandler<? super FailureType, ? super ServiceOperation> successObserver,
			QueryEventHandler<? super FailureType, ? super ServiceOperation> failureObserver) {
		// successObserver fills the default-handler slot and failureObserver the warning slot of
		// createAlternativeObserver.
		return OrderDeliveryRequests.createAlternativeObserver(requestContext, successObserver, failureObserver, SubmitOrderResult.class);
	}

	public static ValueAction<OrderIdParams> createSubmitProvider(RequestContext context,
	        Handler2<? super SubmitOrderResult> successHandler,
	        RejectHandler<? super SubmitOrderResult> rejectHandler, EmptyHandler emptyHandler,
	        ErrorHandler errorHandler, QueryEventHandler<? super FailureType, ? super ServiceOperation> successObserver,
	        QueryEventHandler<? super FailureType, ? super ServiceOperation> failureObserver,
	        ResultListener<? super SubmitOrderResult> observer) {
		Operation<ServiceOperation, SubmitOrderResult> source = createSubmitSource(context, successObserver,
		        failureObserver);
		// withUpdateFilter includes the EmptyHandler, which the plain withFilter variant lacks.
		ResultListener<SubmitOrderResult> provider = OrderDeliveryRequests.withUpdateFilter(observer, successHandler, rejectHandler, emptyHandler,
		        errorHandler);
		return context.getErrors().executeSilently(source, provider, SetOrderAddressAction::new);
	}
}
