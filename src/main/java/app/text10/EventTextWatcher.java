/*
 * Turns each finished text change into an event: afterTextChanged hands the payload fixed at
 * construction to the propagator and ignores the edited text.
 */
package app.text10;

import android.text.Editable;

import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.text.EmptyTextWatcher;

public class EventTextWatcher<T> extends EmptyTextWatcher {
	private EventPropagator<? super T> source;
	private T payload;

	public EventTextWatcher(EventPropagator<? super T> source, T payload) {
		this.source = source;
		this.payload = payload;
	}

	@Override
	public void afterTextChanged(Editable s) {
		source.propagateEvent(payload);
	}
}
