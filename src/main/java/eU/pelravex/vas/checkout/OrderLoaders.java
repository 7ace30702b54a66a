/*
 * Builds the loader that requests a discounted order summary. Each subscribed listener gets an
 * action that turns DiscountParams into a DiscountRequest and reports the resulting
 * ExtendedOrderDetails through that listener, wrapped by the combined handlers.
 */
package eu.pelravex.vas.checkout;

import operation.binding.Operation;
import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.checkout2.DiscountParams;
import eu.pelravex.vas.checkout2.DiscountRequest;
import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ResultSubscriberFactory;

import order.CombinedHandlers;

public final class OrderLoaders {

    private static ValueAction buildSummaryRequest(RequestContext context,
                                                   Operation operation,
                                                   CombinedHandlers handlers, ResultListener listener) {
        // The same CombinedHandlers object fills the three handler slots that follow its default
        // handler.
        ResultListener handledListener = OrderDeliveryRequests.withUpdateFilter(listener, handlers.getDefaultHandler(), handlers, handlers, handlers);
        return context.getErrors()
                .<DiscountParams, ExtendedOrderDetails, DiscountRequest>executeSilently(operation, handledListener, DiscountRequest::new);
    }

    public static ResultSubscriberFactory<? super DiscountParams, ? extends ExtendedOrderDetails> createSummaryFunction(CombinedHandlers handlers, RequestContext context) {
        // The observer is created once per factory and shared by every listener subscribed to it.
        Operation operation = OrderDeliveryRequests.createAlternativeObserver(context,
                handlers.getFailureEvents(), handlers.getSuccessEvents(), ExtendedOrderDetails.class);
        return listener -> buildSummaryRequest(context, operation, handlers, listener);
    }


}
