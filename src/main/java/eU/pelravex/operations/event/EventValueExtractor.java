/*
 * Converter that unwraps a QueryEvent to its inner event, dropping the query and handle. The class
 * holds no state, so one shared raw instance is returned for every type pair.
 */
package eu.pelravex.operations.event;

import app.collect.Converter;

public class EventValueExtractor<Q, E> implements Converter<QueryEvent<? extends Q, E>, E> {

	private static final EventValueExtractor INSTANCE = new EventValueExtractor<Object, Object>();

	/**
	 * Creates {@link EventValueExtractor} objects type-safely.
	 *
	 * @return {@link EventValueExtractor} object
	 */
	@SuppressWarnings("unchecked")
	public static <Q, E> EventValueExtractor<Q, E> getInstance() {
		return INSTANCE;
	}

	@Override
	public E convert(QueryEvent<? extends Q, E> source) {
		return source.getEvent();
	}

}
