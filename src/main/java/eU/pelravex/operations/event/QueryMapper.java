package eu.pelravex.operations.event;

import app.collect.Converter;

/**
 * Converts a query event to a query contained in the event.
 */
public class QueryMapper<Q, E> implements Converter<QueryEvent<? extends Q, ? extends E>, Q> {
    /**
     * One raw instance serves every type argument; convert keeps no state and only reads the
     * query.
     */
    private static final QueryMapper INSTANCE = new QueryMapper();

    @SuppressWarnings("unchecked")
    public static <Q, E> QueryMapper<Q, E> getInstance() {
        return INSTANCE;
    }

    @Override
    public Q convert(QueryEvent<? extends Q, ? extends E> value) {
        return value.getQuery();
    }
}
