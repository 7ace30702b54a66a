package com.dorrebex.android.logic.event;

/**
 * Producer of event objects.
 * 
 * @param <E> event type
 */
public interface EventSource<E> {

    void registerListener(EventFilter<? super E> filter, EventListener<? super E> listener);
    /**
     * In the dispatchers, a null filter removes the listener under every filter.
     */
    void unregisterListener(EventFilter<? super E> filter, EventListener<? super E> listener);

}
