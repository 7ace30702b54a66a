package com.dorrebex.android.logic.event;

/**
 * An {@link EventSource} and {@link EventPropagator} simultaneously.
 *
 */
public interface EventChannel<E> extends EventSource<E>, EventPropagator<E> {
    
}
