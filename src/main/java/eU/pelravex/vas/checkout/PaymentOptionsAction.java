/*
 * Sends the chosen payment method for an order, or skips the request when the order already uses
 * that method. The constructor subscribes a PaymentOptionsStep to the operation, so results update
 * the held order. loadParam pairs the order id with the selected method's text.
 */
package eu.pelravex.vas.checkout;

import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.vas.checkout2.MethodCodeRequest;
import eu.pelravex.vas.checkout2.OrderDetails;
import eu.pelravex.vas.checkout2.PaymentMethods;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import eu.pelravex.vas.checkout3.CheckoutStep;

import order.AbstractIdAction;
import order.HasNumber;
import order.ResultConsumer;

public class PaymentOptionsAction extends AbstractIdAction<OrderDetails, MethodCodeRequest> {

    private ValueGetter<? extends PaymentMethods.PaymentMethod2> currentOrder;
    private OrderHolder orderHolder;
    private ResultConsumer navigator;

    public PaymentOptionsAction(ResultSubscriberFactory<? super MethodCodeRequest, ? extends OrderDetails> executeOperation,
                                HasNumber operation,
                                ValueGetter<? extends PaymentMethods.PaymentMethod2> request,
                                OrderHolder order,
                                ResultConsumer filter) {
        // The subscription is made once, at construction, with the same holder and filter kept in
        // the fields.
        super(executeOperation.subscribe(new PaymentOptionsStep(order, filter)), operation);
        this.currentOrder = request;
        this.orderHolder = order;
        this.navigator = filter;
    }

    @Override
    protected MethodCodeRequest loadParam(long id) {
        // Pairs the id with the selected method's text, read at request time; id 15 gives
        // MethodCodeRequest(15, the selection's text).
        return new MethodCodeRequest(id, currentOrder.getValue().getText());
    }

    @Override
    public void execute() {
        // equals is called on the selection's text, so that text must be non-null.
        String currentOption = orderHolder.getOrder().getPaymentInfo().getMethodCode();
        // the method is already set on the order, so only move on
        if (currentOrder.getValue().getText().equals(currentOption)) {
            navigator.consume(CheckoutStep.PAYMENT_OPTIONS);
        } else {
            // Otherwise the base action runs the request through loadParam.
            super.execute();
        }
    }

}
