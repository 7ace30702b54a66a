package com.dorrebex.android.logic.event;

/**
 * A producer of event objects.
 * 
 * @param <E> event type
 */
public interface EventPropagator<E> {

    /**
     * In AbstractEventDispatcher, a call made during delivery is queued until it ends.
     */
    void propagateEvent(E event);
}
