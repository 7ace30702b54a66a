/*
 * Assembles the checkout controller for an activity from its launch intent. A single holder keeps
 * the current ExtendedOrderDetails, seeded from the getter, and the place-order request stores
 * each result into it. Each request built by buildRequest checks that holder to choose between
 * sending the query and handing the held details to the result callback. If the intent carries a
 * product list, the first step adds those products; otherwise both steps place the order for the
 * id read from the intent. Finishing a task also clears the holder.
 */
package eu.pelravex.vas.checkout;

import android.content.Intent;

import binding.BoundOperation;
import operation.binding.Finishable;
import operation.binding.Operation;
import operation.binding.OperationHandle;
import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.action2.Chains;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.checkout2.AddProductRequest;
import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.PlaceOrderRequest;
import eu.pelravex.vas.checkout2.ProductList;
import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.order2.OrderDocketIntent;
import eu.pelravex.vas.query.CompositeTask;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.Listeners;
import eu.pelravex.vas.query.ServiceOperation;

import app.events.filter.Predicates;
import flow.CheckoutController;
import flow.CheckoutSteps;
import flow.IntentReader;
import flow.ResultCallback;
import app.collect.Converter;
import order.ErrorHandler;
import order.Handler2;
import order.RejectHandler;

public final class CheckoutFlow {

    /**
     * Adapts a ResultCallback to a ResultListener so that details go through deliverResult.
     */
    private static ResultListener<ExtendedOrderDetails> toListener(ResultCallback<? super ExtendedOrderDetails> fragment) {
        return orderDetails -> deliverResult(fragment, orderDetails);
    }

    /**
     * Finishes the host activity; used as the close action for both results and query events.
     */
    private static void finishActivity(BaseAppComponentHelper dialogTester) {
        dialogTester.getActivity().finish();
    }

    // Pairs the converted request with the held order and dispatches it by whether that order is set
    private static <Param, Query> ValueAction<Param> buildRequest(ValueGetter<? extends ExtendedOrderDetails> value,
                                                                  ResultListener<? super ExtendedOrderDetails> resultCallback,
                                                                  ValueAction<Query> apply,
                                                                  Converter<? super Param, ? extends Query> createRequest) {
        // Converts the parameter to a query, then pairs it with the holder's value; for example,
        // order id 7 becomes a pair of the PlaceOrderRequest for 7 and the held details, or null.
        ChainedFunction paramToRequest = Functions.wrap(createRequest).andThen(Functions.zipPair(Functions.identity(), Functions.valueFunction(value)));
        // The query branch takes the first element of the pair and passes it to apply.
        ExecutionChain withCircuitBreaker = ExecutionChain.ofAction(apply).map(Functions.firstSelector());
        // The callback branch takes the second element, the held details, and passes it to
        // resultCallback.
        ExecutionChain resultListener = ExecutionChain.fromCallback(resultCallback).map(Functions.secondSelector());

        // The test is whether the pair's second element is non-null; connectBoth chooses between
        // the two branches on it, and the whole chain runs on the output of paramToRequest.
        return Chains.mapped(Chains.connectBoth(Predicates.whereNotNull(Functions.secondSelector()), resultListener, withCircuitBreaker), paramToRequest);
    }

    /**
     * notifyStart is called before onResult, both with the same details.
     */
    private static void deliverResult(ResultCallback resultCallback, ExtendedOrderDetails data) {
        resultCallback.notifyStart(data);
        resultCallback.onResult(data);
    }

    /**
     * Sets the held details to null, so the next buildRequest dispatch finds no order.
     */
    private static void resetValue(ValueAccessor value) {
        value.setValue(null);
    }

    /**
     * Same effect as resetValue; used by the product task.
     */
    private static void resetValueOnDelivery(ValueAccessor value) {
        value.setValue(null);
    }

    /**
     * Runs the action whatever the result is.
     */
    private static void runActionOnResult(VoidAction action, Object data) {
        action.execute();
    }

    /**
     * Runs the action for any query event, whatever its failure type, handle or request.
     */
    private static void runActionOnQuery(VoidAction action, FailureType type, OperationHandle t, ServiceOperation request) {
        action.execute();
    }

    /**
     * The getter is read only once, here, to seed the holder; later changes to its source are not
     * seen.
     */
    public static CheckoutController createCheckoutFlow(Intent intent,
                                                        BaseAppComponentHelper dialogTester,
                                                        RejectHandler<? super ExtendedOrderDetails> rejectHandler,
                                                        ErrorHandler<? super ExtendedOrderDetails> errorHandler,
                                                        ResultCallback<? super ExtendedOrderDetails> resultCallback,
                                                        ValueGetter<? extends ExtendedOrderDetails> getter) {
        VoidAction close = () -> finishActivity(dialogTester);
        Handler2<Object> resultHandler = d -> runActionOnResult(close, d);
        // A null docket selects the order-id branch below; a non-null docket must be a ProductList
        // or the cast throws.
        ProductList products = (ProductList) OrderDocketIntent.readDocket(intent);

        // Query events for ExtendedOrderDetails close the activity.
        Operation confirmAction2 = EventBinder.forQueryClass(dialogTester, (t1, t, m) -> runActionOnQuery(close, t1, t, m), ExtendedOrderDetails.class);
        Converter<ProductList, AddProductRequest> productsToRequest = AddProductRequest::new;
        Converter<Long, PlaceOrderRequest> toOrderRequest = PlaceOrderRequest::new;
        // Wraps the callback listener with resultHandler, which closes the activity, and with the
        // reject and error handlers.
        ResultListener filteredCallback = OrderDeliveryRequests.withOutcomeHandlers(toListener(resultCallback), resultHandler, rejectHandler, errorHandler);
        ExtendedOrderDetails initial = getter.getValue();
        ValueAccessor value = new SimpleValueHolder<>(initial);

        // The place-order listener stores the result in the holder first and calls the wrapped
        // callback after, so the holder is already current when the callback runs.
        BoundOperation confirmProductRequest = dialogTester.queries().bind(confirmAction2, Listeners.chain(Listeners.valueSetter(value), filteredCallback), Functions.identity());
        ValueAction nullableConfirmProductRequest = buildRequest(value, resultCallback, confirmProductRequest, toOrderRequest);
        // Finishing the order task finishes the bound operation and then clears the holder.
        Finishable[] orderTasks = {confirmProductRequest, () -> resetValue(value)};
        CompositeTask orderTask = new CompositeTask(orderTasks);
        // Without products, the same place-order action fills both request slots, and the order
        // task fills both finish slots.
        if (products == null) {
            Long orderId = IntentReader.extractOrderId(intent);
            return new CheckoutSteps<>(nullableConfirmProductRequest, nullableConfirmProductRequest, orderTask, orderTask,
                    orderId, dialogTester);
        } else {
            // Bound without the value setter, so an add-products result is not stored in the
            // holder.
            BoundOperation productListValueAction = dialogTester.queries().bind(confirmAction2, filteredCallback, Functions.identity());
            ValueAction nullableProductListValueAction = buildRequest(value, resultCallback, productListValueAction, productsToRequest);
            Finishable[] productTasks = {productListValueAction, () -> resetValueOnDelivery(value)};
            CompositeTask productTask = new CompositeTask(productTasks);
            // Products come first: the add-products action and task fill the first slots, and the
            // place-order ones fill the second.
            return new CheckoutSteps<>(nullableProductListValueAction, nullableConfirmProductRequest, productTask, orderTask, products, dialogTester);
        }
    }

}
