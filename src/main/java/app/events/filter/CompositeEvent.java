package app.events.filter;

import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;

/**
 * {@link EventChannel} that ignores all invocations.
 */
public class CompositeEvent<E> implements EventChannel<E> {
	/**
	 * This is a raw type, so one stateless instance serves every event type.
	 */
	private static final CompositeEvent EMPTY = new CompositeEvent<>();

	/**
	 * Returns the shared channel that performs no operation.
	 */
	public static <E> EventChannel<E> empty() {
		// The unchecked conversion from raw is harmless because no method uses E.
		return EMPTY;
	}

	@Override
	public void propagateEvent(final E value) {
		// No-op.
	}

	/**
	 * Listeners are dropped, so propagateEvent never reaches anyone.
	 */
	@Override
	public void registerListener(final EventFilter<? super E> predicate, final EventListener<? super E> listener) {
		// No-op.
	}

	@Override
	public void unregisterListener(final EventFilter<? super E> predicate, final EventListener<? super E> propagator) {
		// No-op.
	}
}
