/*
 * Adapts an ErrorListener to QueryEventHandler: each event is passed to onError, and the operation
 * handle and context are ignored.
 */
package eu.pelravex.vas.query;

import eu.pelravex.operations.event.QueryEventHandler;
import operation.binding.ErrorListener;
import operation.binding.OperationHandle;

public class ConsumerHandler<E> implements QueryEventHandler<E, Object> {

    private ErrorListener<? super E> consumer;


    public ConsumerHandler(ErrorListener<? super E> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void handle(E event, OperationHandle operation, Object context) {
        consumer.onError(event);
    }
}
