/*
 * Turns an operation result event into an open-emb-app action. Events can arrive through the query
 * handler path or the listener path, and both run the same private step. That step asks the
 * subclass for a location context, wraps it with OPEN_EMB_APP and passes it to the subscriber
 * given at construction. Subclasses only decide where in the event the context sits.
 */
package eu.pelravex.vas.embapp;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventListener;

import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ContextualAction2;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.context.LocationAwareContext;
import operation.binding.OperationHandle;

public abstract class AbstractEmbAppEventHandler<Param, Result, Error>
        implements QueryEventHandler<OperationResultEvent<ActionType, Param, Result, Error>, Object>,
        EventListener<OperationResultEvent<ActionType, Param, Result, Error>> {
    private final ValueAction<? super ParcelableTarget> subscriber;

    public AbstractEmbAppEventHandler(ValueAction<? super ParcelableTarget> subscriber) {
        this.subscriber = subscriber;
    }

    private void handleEvent(OperationResultEvent<ActionType, Param, Result, Error> event) {
        ContextualAction2 contextualAction2 = new ContextualAction2(extractContext(event), ActionType.OPEN_EMB_APP);
        subscriber.execute(contextualAction2);
    }

    /**
     * Subclasses return the context to open, and the base class wraps whatever comes back without
     * checking it.
     */
    protected abstract LocationAwareContext extractContext(OperationResultEvent<ActionType, Param, Result, Error> event);

    @Override
    public void handle(OperationResultEvent<ActionType, Param, Result, Error> supportingEvent, OperationHandle handle,
                                  Object result) {
        // The operation handle and the result argument are not used; only the event is read.
        handleEvent(supportingEvent);
    }

    @Override
    public void onEvent(OperationResultEvent<ActionType, Param, Result, Error> event) {
        handleEvent(event);
    }
}
