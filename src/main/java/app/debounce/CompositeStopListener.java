/*
 * Groups Stoppable elements behind a single Stoppable: stop passes a null argument to the
 * inherited dispatch, and handle stops each element it is given.
 */
package app.debounce;

import app.lifecycle5.Stoppable;

import eu.pelravex.vas.functional.NotifyingCollection;

public class CompositeStopListener
extends NotifyingCollection<Stoppable, Void>
implements Stoppable {
    public CompositeStopListener(Stoppable ... elements) {
        super(elements);
    }

    @Override
    protected void handle(Stoppable element, Void arg) {
        element.stop();
    }

    @Override
    public void stop() {
        this.dispatch(null);
    }
}
