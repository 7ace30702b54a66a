/*
 * Handles the payment options step result by copying the returned OrderDetails into the held
 * order; the base class is given the PAYMENT_OPTIONS step and the filter.
 */
package eu.pelravex.vas.checkout;

import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.OrderDetails;
import eu.pelravex.vas.checkout3.CheckoutStep;

import order.ResultConsumer;

public class PaymentOptionsStep extends ResultHandler<OrderDetails> {
    public PaymentOptionsStep(OrderHolder order, ResultConsumer filter) {
        super(order, CheckoutStep.PAYMENT_OPTIONS, filter);
    }

    @Override
    protected void handleResult(ExtendedOrderDetails order, OrderDetails result) {
        order.copyFrom(result);
    }
}
