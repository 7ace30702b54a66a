/*
 * Adapts an EventListener to ResultCallback by passing every onEvent call straight on to the
 * wrapped listener.
 */
package app.core4;

import eventdata.Event;
import events.EventListener;

public final class ForwardingHandler implements ResultCallback {
    final EventListener delegate;

    public ForwardingHandler(EventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(Event event) {
        this.delegate.onEvent(event);
    }
}
