/*
 * Static helpers that link propagators, sources and value actions: a propagator is wrapped as an
 * action, an action is registered as a source listener, and a Void event is fired.
 */
package app.events.filter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.events.EventsExtensionsKt;
import eu.pelravex.vas.action2.ActionCallbacks;

public final class ListenerUtils {

	public static final <T> ValueAction<T> asOperation(final EventPropagator<T> listener) {
		return ActionCallbacks.fromEvent(listener);
	}

	public static final <T> void registerOperation(final EventSource<T> source, final ValueAction<T> listener) {
		EventsExtensionsKt.registerListener(source, Consumers.executeConsumer(listener));
	}
	public static final void fireVoid(final EventPropagator<Void> consumer) {
		// A Void event carries no value, so null is passed.
		consumer.propagateEvent(null);
	}
	
}
