package app.events.filter;

import app.lifecycle5.Startable;
import com.dorrebex.android.logic.event.EventListener;

/**
 * Starts the given {@link Startable} on every event.
 */
public class ActionAdapter implements EventListener<Object> {
	private Startable startable;

	public ActionAdapter(final Startable startable) {
		this.startable = startable;
	}

	@Override
	public void onEvent(final Object value) {
		// The event value is ignored; every event calls start, including repeated ones.
		startable.start();
	}

}
