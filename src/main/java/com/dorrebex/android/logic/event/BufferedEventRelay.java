/*
 * Records every event its source delivers under the constructor's filter and replays the recorded
 * events to each listener registered later, so a late listener still sees earlier events.
 * Propagation is forwarded to a separate target.
 */
package com.dorrebex.android.logic.event;

import java.util.LinkedList;
import java.util.List;

public class BufferedEventRelay<E> implements EventChannel<E>, EventListener<E> {

    private EventSource<? extends E> source;

    private EventPropagator<? super E> target;

    private List<E> buffer;





    public BufferedEventRelay(EventFilter<? super E> filter, EventSource<? extends E> source, EventPropagator<? super E> target) {
        buffer = new LinkedList<>();
        this.source = source;
        this.target = target;
        // Registering in the constructor means recording starts at construction; events from
        // before that are never buffered.
        this.source.registerListener(filter, this);
    }





    private void replay(EventFilter<? super E> filter, EventListener<? super E> listener) {
        if (!buffer.isEmpty()) {
            for (E event : buffer) {
                if (filter.accepts(event)) {
                    listener.onEvent(event);
                }
            }
        }
    }

    /**
     * Stores event for later replaying.
     */
    @Override
    public void onEvent(E event) {
        buffer.add(event);
    }

    @Override
    public void propagateEvent(E event) {
        target.propagateEvent(event);
    }

    /**
     * Registers listener with source and replays events (means immediately fires accepted events from buffer toward propagated listener.)
     */
    @Override
    public void registerListener(EventFilter<? super E> filter, EventListener<? super E> listener) {
        // Registration comes first and replay second: the listener gets live events plus each
        // buffered event its filter accepts, in arrival order.
        source.registerListener(filter, listener);
        replay(filter, listener);
    }

    @Override
    public void unregisterListener(EventFilter<? super E> filter, EventListener<? super E> listener) {
        source.unregisterListener(filter, listener);
    }
}
