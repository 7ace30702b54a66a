/*
 * Specializes the base emb-app event handler for events that carry their context in the result
 * slot and have no error payload (Void), so the error side is never read.
 */
package eu.pelravex.vas.embapp;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.context.LocationAwareContext;

/**
 * Opens the emb app whose context is the event's result.
 */

public class EmbAppResultEventHandler<Param> extends AbstractEmbAppEventHandler<Param, LocationAwareContext, Void> {
    public EmbAppResultEventHandler(ValueAction<? super ParcelableTarget> subscriber) {
        super(subscriber);
    }

    @Override
    protected LocationAwareContext extractContext(OperationResultEvent<ActionType, Param, LocationAwareContext, Void> event) {
        // A null result is not filtered here and is wrapped like any other value.
        return event.getResult();
    }
}
