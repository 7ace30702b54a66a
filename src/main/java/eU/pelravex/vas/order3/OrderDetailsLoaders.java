/*
 * Wires up loading of order details: an order id is turned into an OrderDetailsRequest, which the
 * query factory runs, and the result reaches the given listener.
 */
package eu.pelravex.vas.order3;

import com.dorrebex.android.base.interfaces.ValueAction;

import app.collect.Converter;
import eu.pelravex.vas.query.QueryFactory2;
import eu.pelravex.vas.query.ServiceOperation;
import operation.binding.Operation;
import operation.binding.ResultListener;

public final class OrderDetailsLoaders {

    /**
     * Converter that load passes along so a request can be built per order id.
     */
    public static Converter<Long, OrderDetailsRequest> creator() {
        return (orderId) -> new OrderDetailsRequest(orderId);
    }

    /**
     * Hands operation, listener and creator to executeMain and returns the Long-typed action it
     * gives back.
     */
    public static ValueAction<Long> load(QueryFactory2 qf2, Operation<ServiceOperation, OrderDetailsResponse> operation, ResultListener<OrderDetails> resultListener) {
        return qf2.executeMain(operation, resultListener, creator());
    }
}
