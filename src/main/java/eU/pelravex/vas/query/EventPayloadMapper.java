package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.operations.event.QueryEvent;

/**
 * Maps the payload of a query event, keeping the rest of the event.
 *
 * @param <BusEvent> Type of the original payload.
 * @param <E>        Type of the mapped payload.
 * @param <Q> Type of query.
 */
public class EventPayloadMapper<BusEvent, E, Q>
        implements Converter<QueryEvent<Q, BusEvent>, QueryEvent<Q, E>> {
    private final Converter<? super BusEvent, ? extends E> mapper;

    /**
     * Creates mapper over event payload.
     *
     * @param mapper converts the event payload.
     */
    public EventPayloadMapper(final Converter<? super BusEvent, ? extends E> mapper) {
        this.mapper = mapper;
    }

    @Override
    public QueryEvent<Q, E>
    convert(final QueryEvent<Q, BusEvent> queryEvent) {
        return new QueryEvent<>(queryEvent.getQuery(),
                queryEvent.getContext(), mapper.convert(queryEvent.getEvent()));
    }
}
