/*
 * Merges several event sources into one source of type E. Each added source comes with a
 * converter, and a listener registered here is wrapped per source in a MappingFilter and a
 * MappingListener that convert the source's events before filtering and delivery. The wrappers are
 * remembered by listener, then filter, then source, so unregistering can remove the wrappers that
 * were registered. Only sources added before registerListener is called are bound, so addSource
 * must come first.
 */
package com.dorrebex.android.logic.event;

import android.util.Pair;

import app.collect.Converter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositeEventSource<E> implements EventSource<E> {

    private List<Pair<Converter<Object, E>, EventSource<Object>>> entries;

    /**
     * Maps listener to filter to source to the wrapping listener registered at that source; keys
     * rely on equals and hashCode.
     */
    private Map<EventListener<? super E>, Map<EventFilter<? super E>, Map<EventSource<Object>, EventListener<Object>>>> listeners;


    
    public CompositeEventSource() {
        entries = new ArrayList<>();
        listeners = new HashMap<>();
    }





    private <T> void store(EventSource<T> source, EventFilter<? super E> filter, EventListener<? super E> listener, MappingListener<T, E> mappingListener) {
        getOrCreate(getOrCreate(listeners, listener), filter).put(asObjectSource(source), asObjectListener(mappingListener));
    }

    @SuppressWarnings("unchecked")
    private <T> EventSource<Object> asObjectSource(EventSource<T> source) {
        return (EventSource<Object>)source;
    }

    @SuppressWarnings("unchecked")
    private <T> Converter<Object, E> asObjectMapper(Converter<T, ? extends E> mapper) {
        return (Converter<Object, E>)mapper;
    }

    @SuppressWarnings("unchecked")
    private <T> EventListener<Object> asObjectListener(EventListener<T> listener) {
        return (EventListener<Object>)listener;
    }

    /**
     * Returns the inner map for key, creating and storing an empty one when absent, so callers can
     * put into it directly.
     */
    private <K, V, PK> Map<K, V> getOrCreate(Map<PK, Map<K, V>> source, PK key) {
        Map<K, V> result = source.get(key);
        if (result == null) {
            result = new HashMap<>();
            source.put(key, result);
        }
        return result;
    }

    private <T> void bind(Converter<T, E> mapper, EventSource<T> source, EventFilter<? super E> filter, EventListener<? super E> listener) {
        MappingFilter<T, E> mappingFilter = new MappingFilter<>(mapper, filter);
        MappingListener<T, E> mappingListener = new MappingListener<>(listener, mapper);
        source.registerListener(mappingFilter, mappingListener);
        store(source, filter, listener, mappingListener);
    }

    private void unbindAll(Map<EventSource<Object>, EventListener<Object>> perSource) {
        for (Map.Entry<EventSource<Object>, EventListener<Object>> perSourceEntry : perSource.entrySet()) {
            // Passes null as the filter so the source drops the wrapper whatever filter it was
            // registered with; AbstractEventDispatcher treats null as matching any filter.
            perSourceEntry.getKey().unregisterListener(null, perSourceEntry.getValue());
        }
    }

    /**
     * The casts are unchecked and erased, so nothing checks that a converter fits its source's
     * event type; each converter receives whatever its source emits.
     */
    public <T> void addSource(Converter<? super T, ? extends E> mapper, EventSource<T> source) {
        Converter<Object, E> objectMapper = asObjectMapper(mapper);
        EventSource<Object> objectSource = asObjectSource(source);
        entries.add(Pair.create(objectMapper, objectSource));
    }





    @Override
    public void registerListener(EventFilter<? super E> filter, EventListener<? super E> listener) {
        for (Pair<Converter<Object,E>, EventSource<Object>> current : entries) {
            bind(current.first, current.second, filter, listener);
        }
    }

    @Override
    public void unregisterListener(EventFilter<? super E> filter, EventListener<? super E> listener) {
        Map<EventFilter<? super E>, Map<EventSource<Object>, EventListener<Object>>> perListener = listeners.get(listener);
        if (perListener == null) {
            return;
        }
        // A null filter removes every binding of the listener; otherwise only the bindings made
        // with an equal filter are removed.
        if (filter == null) {
            for (Map.Entry<EventFilter<? super E>, Map<EventSource<Object>, EventListener<Object>>> perListenerEntry : perListener.entrySet()) {
                unbindAll(perListenerEntry.getValue());
            }
            perListener.clear();
        } else {
            Map<EventSource<Object>, EventListener<Object>> perSource = perListener.remove(filter);
            if (perSource != null) {
                unbindAll(perSource);
            }
        }
    }
}
