/*
 * Groups Startable elements behind a single Startable: start passes a null argument to the
 * inherited dispatch, and handle starts each element it is given.
 */
package app.debounce;

import app.lifecycle5.Startable;

import eu.pelravex.vas.functional.NotifyingCollection;

public class CompositeRefreshListener
extends NotifyingCollection<Startable, Void>
implements Startable {
    public CompositeRefreshListener(Startable ... elements) {
        super(elements);
    }

    @Override
    protected void handle(Startable element, Void arg) {
        element.start();
    }

    @Override
    public void start() {
        this.dispatch(null);
    }
}
