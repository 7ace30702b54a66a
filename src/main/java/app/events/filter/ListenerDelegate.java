/*
 * Keeps at most one listener registered on the wrapped source through this object: each
 * registerListener call unregisters the previously recorded listener, then records and registers
 * the new one.
 */
package app.events.filter;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventSource;

/**
 * Delegates registration to another {@link EventSource} and unregisters the
 * previously registered listener.
 */
public class ListenerDelegate<E> implements EventSource<E> {

	private EventSource<? extends E> delegate;
	private EventListener<? super E> currentListener;

	public ListenerDelegate(final EventSource<? extends E> delegate) {
		this.delegate = delegate;
	}

	@Override
	public void registerListener(final EventFilter<? super E> predicate, final EventListener<? super E> listener) {
		// The old listener is unregistered with the predicate of the current call; on the first
		// call nothing is unregistered.
		if (currentListener != null) {
			delegate.unregisterListener(predicate, currentListener);
		}
		this.currentListener = listener;
		this.delegate.registerListener(predicate, listener);
	}

	@Override
	public void unregisterListener(final EventFilter<? super E> predicate, final EventListener<? super E> propagator) {
		// currentListener is left as it is, so the next registerListener call still tries to
		// unregister it.
		delegate.unregisterListener(predicate, propagator);
	}

}
