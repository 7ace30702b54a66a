/*
 * Starts the given Lifecycle2 when an event's cycle is START and stops it on END, and ignores any
 * other cycle. It serves both as an event listener and as a query event handler, and both routes
 * end in track.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventListener;
import eu.pelravex.operations.event.CycleAware;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.QueryEventHandler;
import operation.binding.OperationHandle;
import app.lifecycle5.Lifecycle2;

public class OperationCycleTracker implements EventListener<CycleAware>, QueryEventHandler<CycleAware, Object> {
    private Lifecycle2 lifecycle;

    public OperationCycleTracker(Lifecycle2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    private void track(OperationCycle cycle) {
        // A null cycle matches neither branch, so nothing happens.
        if (cycle == OperationCycle.START) {
            lifecycle.start();
        } else if (cycle == OperationCycle.END) {
            lifecycle.stop();
        }
    }

    @Override
    public void onEvent(CycleAware value) {
        track(value.getCycle());
    }

    /**
     * The operation handle and the third argument are not used.
     */
    @Override
    public void handle(CycleAware event, OperationHandle operationHandle, Object i) {
        track(event.getCycle());
    }
}
