/*
 * Handles the delivery step result by copying the returned OrderDetails2 into the held order; the
 * base class is given the DELIVERY step and the filter.
 */
package eu.pelravex.vas.checkout;

import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.OrderDetails2;
import eu.pelravex.vas.checkout3.CheckoutStep;

import order.ResultConsumer;

public class DeliveryOptionStep extends ResultHandler<OrderDetails2> {

    public DeliveryOptionStep(OrderHolder order, ResultConsumer filter) {
        super(order, CheckoutStep.DELIVERY, filter);
    }

    @Override
    protected void handleResult(ExtendedOrderDetails order, OrderDetails2 result) {
        order.copyFrom(result);
    }
}
