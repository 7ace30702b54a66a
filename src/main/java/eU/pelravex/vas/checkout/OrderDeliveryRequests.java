/*
 * Static helpers for order result handling: two change checkers, a failure-type router for query
 * operations, factories for filtered and dispatching listeners, and exact integer state tests. The
 * checkers go to FilteredObserver together with a refresher and the old details. withSimpleDiff
 * works on OrderDetails2, while withDiff works on ExtendedOrderDetails and adds a check on the
 * order summary.
 */
package eu.pelravex.vas.checkout;

import operation.binding.Operation;
import operation.binding.OperationHandle;
import operation.binding.ResultListener;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.OrderDetails2;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;

import order.EqualityChecker;
import order.EmptyHandler;
import order.ErrorHandler;
import order.FilteringResultHandler;
import order.Refreshable;
import order.RejectHandler;
import order.ResultDispatcher;
import order.ResultState;
import order.RetryableResult;
import order.Handler2;

public final class OrderDeliveryRequests {

	/**
	 * Returns true when the two orders differ in their delivery methods' isOrderDelivery flag or
	 * in their payment methods' version.
	 */
	private static final EqualityChecker<OrderDetails2> orderDiffChecker = new EqualityChecker<OrderDetails2>() {
		@Override
		public boolean isEqual(OrderDetails2 left, OrderDetails2 right) {
			// Example: flags true and false give true; equal flags with versions 3 and 3 give
			// false overall.
			boolean sameCost = left.getAvailableDeliveryMethods().isOrderDelivery() != right.getAvailableDeliveryMethods().isOrderDelivery();
			boolean sameRecipes = left.getAvailablePaymentMethods().getVersion() != right.getAvailablePaymentMethods().getVersion();
			return sameCost || sameRecipes;
		}
	};

	/**
	 * Returns true when orderDiffChecker does, or when the two order summaries' delivery flags
	 * differ.
	 */
	private static final EqualityChecker<ExtendedOrderDetails> extendedOrderDiffChecker = new EqualityChecker<ExtendedOrderDetails>() {
		@Override
		public boolean isEqual(ExtendedOrderDetails left, ExtendedOrderDetails right) {
			boolean sameTotal = orderDiffChecker.isEqual(left, right);
			boolean sameDiscount = left.getOrderSummary().getDeliveryMethods().isOrderDelivery();
			boolean sameAllowance = right.getOrderSummary().getDeliveryMethods().isOrderDelivery();
			return sameTotal || sameDiscount != sameAllowance;
		}
	};

	public static <T extends ItemCollectionHolder> Operation<ServiceOperation, T> createAlternativeObserver(
	        RequestContext requestContext,
	        final QueryEventHandler<? super FailureType, ? super ServiceOperation> defaultHandler,
	        final QueryEventHandler<? super FailureType, ? super ServiceOperation> warningHandler,
	        Class<T> operationClass) {
		return EventBinder.forQueryClass(requestContext, new QueryEventHandler<FailureType, ServiceOperation>() {
			@Override
			public void handle(FailureType input, OperationHandle operationHandler, ServiceOperation state) {
				// Only these two failure types go to warningHandler; every other value, null
				// included, goes to defaultHandler.
				if (input == FailureType.WARNING || input == FailureType.RESULT_ACTION_FAILURE) {
					warningHandler.handle(input, operationHandler, state);
				} else {
					defaultHandler.handle(input, operationHandler, state);
				}
			}
		}, operationClass);
	}

	/**
	 * The observer must take exactly T here, whereas withDiff accepts any supertype.
	 */
	public static <T extends OrderDetails2, O extends T> ResultListener<T> withSimpleDiff(ResultListener<T> observer,
	        Refreshable refresher, O oldDetails) {
		return new FilteredObserver<>(refresher, observer, orderDiffChecker, oldDetails);
	}

	public static <T extends ExtendedOrderDetails, O extends T> ResultListener<T> withDiff(ResultListener<? super T> observer,
	        Refreshable refresher, O oldDetails) {
		return new FilteredObserver<>(refresher, observer, extendedOrderDiffChecker, oldDetails);
	}

	public static <T extends RetryableResult> ResultListener<T> withUpdateFilter(ResultListener<? super T> observer,
	        Handler2<? super T> successHandler, RejectHandler<? super T> rejectHandler, EmptyHandler emptyHandler,
	        ErrorHandler<? super T> errorHandler) {
		// The handlers are passed in a different order from the parameter list: reject, empty,
		// success, error.
		return new FilteringResultHandler<>(observer, rejectHandler, emptyHandler, successHandler, errorHandler);
	}

	public static <T extends ResultState> ResultListener<T> withFilter(ResultListener<? super T> observer,
	        Handler2<? super T> successHandler, RejectHandler<? super T> rejectHandler,
	        ErrorHandler<? super T> errorHandler) {
		// Same order change here: reject before success.
		return new ResultDispatcher<>(observer, rejectHandler, successHandler, errorHandler);
	}

	/**
	 * Each isStateN helper is a plain equality test on the given int.
	 */
	public static boolean isState4(int state) {
		return state == 4;
	}

	public static boolean isState5(int state) {
		return state == 5;
	}

	public static boolean isState3(int state) {
		return state == 3;
	}

	public static boolean isState2(int state) {
		return state == 2;
	}
}
