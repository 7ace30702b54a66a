/*
 * Fans one event value out to several propagators: propagateEvent hands the value to the inherited
 * dispatch, and handle forwards it to one stored propagator.
 */
package app.events.filter;

import com.dorrebex.android.logic.event.EventPropagator;
import eu.pelravex.vas.functional.NotifyingCollection;

import java.util.Arrays;

/**
 * {@link EventPropagator} decorator, that delivers the value to multiple delegates.
 */
public final class FanOutEvent<E> extends NotifyingCollection<EventPropagator<? super E>, E> implements EventPropagator<E> {

	public FanOutEvent(final EventPropagator<? super E>... propagators) {
		// The array is copied, so changing the caller's array afterwards leaves the stored
		// propagators as they were.
		super(Arrays.copyOf(propagators, propagators.length));
	}

	@Override
	protected void handle(final EventPropagator<? super E> item, final E data) {
		item.propagateEvent(data);
	}

	@Override
	public void propagateEvent(final E value) {
		dispatch(value);
	}
}
