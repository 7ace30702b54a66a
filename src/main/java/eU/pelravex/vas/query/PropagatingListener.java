/*
 * Bridges a result listener to an event propagator, propagating every result it receives
 * unfiltered and unchanged.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventPropagator;
import operation.binding.ResultListener;

public class PropagatingListener<T> implements ResultListener<T> {
    private EventPropagator<? super T> target;
    public PropagatingListener(EventPropagator<? super T> target) {
        this.target = target;
    }

    @Override
    public void onResult(T event) {
        target.propagateEvent(event);
    }
}
