package app.events.filter;

import app.lifecycle5.Stoppable;
import com.dorrebex.android.logic.event.EventListener;

/**
 * Stops the given {@link Stoppable} on every event.
 */
public class RunnableAdapter implements EventListener<Object> {
	private Stoppable stoppable;

	public RunnableAdapter(final Stoppable stoppable) {
		this.stoppable = stoppable;
	}

	@Override
	public void onEvent(final Object value) {
		// The event value is ignored; every event calls stop, including repeated ones.
		stoppable.stop();
	}

}
