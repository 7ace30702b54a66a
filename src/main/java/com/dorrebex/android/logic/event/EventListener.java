package com.dorrebex.android.logic.event;

/**
 * A consumer of event objects.
 * 
 * @param <E> event type
 */
public interface EventListener<E> {

    /**
     * In AbstractEventDispatcher, register, unregister or propagate calls made from here are
     * deferred.
     */
    void onEvent(E event);
}
