package eu.pelravex.vas.embapp;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.context.LocationAwareContext;

/**
 * Opens the emb app whose context is carried by the {@link EmbAppSelectionResult} delivered as the event's error.
 */

public class EmbAppContextEventHandler<Param> extends AbstractEmbAppEventHandler<Param, Void, EmbAppSelectionResult> {
    public EmbAppContextEventHandler(ValueAction<? super ParcelableTarget> subscriber) {
        super(subscriber);
    }

    /**
     * The selection result arrives as the event's error, not its result. The shared load-failed
     * instance has no context, so getParam() returns null for it.
     */
    @Override
    protected LocationAwareContext extractContext(OperationResultEvent<ActionType, Param, Void, EmbAppSelectionResult> event) {
        return event.getError().getParam();
    }
}
