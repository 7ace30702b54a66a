/*
 * Filters events of one type by converting each to another type and asking a filter for that type;
 * the converter runs on every accepts call, separately from any listener.
 */
package com.dorrebex.android.logic.event;

import app.collect.Converter;

public class MappingFilter<FROM_EVENT, RESULT_EVENT> implements EventFilter<FROM_EVENT> {

    private final Converter<? super FROM_EVENT, ? extends RESULT_EVENT> mapper;

    private final EventFilter<? super RESULT_EVENT> filter;



    public MappingFilter(Converter<? super FROM_EVENT, ? extends RESULT_EVENT> mapper, EventFilter<? super RESULT_EVENT> filter) {
        this.mapper = mapper;
        this.filter = filter;
    }






    @Override
    public boolean accepts(FROM_EVENT event) {
        RESULT_EVENT mapped = mapper.convert(event);
        return filter.accepts(mapped);
    }

}
