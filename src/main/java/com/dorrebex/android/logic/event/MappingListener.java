/*
 * Converts each received event with the converter and passes the result to the wrapped listener,
 * so a listener for one event type can be attached to a source of another.
 */
package com.dorrebex.android.logic.event;

import app.collect.Converter;

public class MappingListener<FROM_EVENT, RESULT_EVENT> implements EventListener<FROM_EVENT> {

    private final EventListener<? super RESULT_EVENT> listener;

    private final Converter<? super FROM_EVENT, ? extends RESULT_EVENT> mapper;





    public MappingListener(EventListener<? super RESULT_EVENT> listener, Converter<? super FROM_EVENT, ? extends RESULT_EVENT> mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }





    @Override
    public void onEvent(FROM_EVENT event) {
        listener.onEvent(mapper.convert(event));
    }

}
