/*
 * Records each param it runs and forwards an operation result only if that result's param is still
 * recorded. execute adds the param before calling next, and onEvent removes it and forwards the
 * event. register subscribes to the results of one operation and registers the pending set for
 * saving under the class name plus partialKey.
 */
package eu.pelravex.vas.action2;

import collections.SafeCollections;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.operations.event.OperationResultEvent;

import java.util.HashSet;
import java.util.Set;

public class PendingParamsExecutor<Type, Param, Result, Error> implements ValueAction<Param>,
        EventListener<OperationResultEvent<Type, Param, Result, Error>>,
        StateSaver<Set<Param>> {
    private ValueAction<? super Param> next;
    private EventListener<? super OperationResultEvent<Type, Param, Result, Error>> listener;
    private Set<Param> pendingParams = new HashSet<Param>();

    public PendingParamsExecutor(final ValueAction<? super Param> next, final EventListener<? super OperationResultEvent<Type, Param, Result, Error>> listener) {
        this.next = next;
        this.listener = listener;
    }

    @Override
    public Set<Param> onSaveInstanceState() {
        return SafeCollections.copyOf(pendingParams);
    }

    @Override
    public void onEvent(final OperationResultEvent<Type, Param, Result, Error> event) {
        final Param param = event.getParam();
        // remove returns false for a param that was never executed or was already answered, so
        // such events are dropped; executing param 5 twice before its result stores it once, so
        // only the first result for 5 is forwarded.
        if (pendingParams.remove(param)) {
            listener.onEvent(event);
        }
    }

    public void register(final Type operation, final StateRegistry registry, final EventSource<OperationResultEvent<Type, Param, Result, Error>> operationSource, final String partialKey) {
        operationSource.registerListener(EventFiltersKt.actionsFor(operation), this);
        registry.register(PendingParamsExecutor.class.getName() + partialKey, this);
    }

    @Override
    public void onRestoreInstanceState(final Set<Param> pendingState) {
        // Restored params join any params already pending instead of replacing them.
        pendingParams.addAll(pendingState);
    }

    @Override
    public void execute(final Param param) {
        // Adding before next runs means a result raised synchronously by next still finds its
        // param.
        pendingParams.add(param);
        next.execute(param);
    }
}
