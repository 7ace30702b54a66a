/*
 * Ignores the response and runs the operation again through its handle while the guard is not
 * done, ticking the guard once per run.
 */
package eu.pelravex.vas.query;

import app.predicate.Finishable;
import eu.pelravex.operations.event.QueryEventHandler;
import operation.binding.OperationHandle;

public class GuardedOperationHandler implements QueryEventHandler<Object, Object> {
    private final Finishable guard;

    public GuardedOperationHandler(Finishable guard) {
        super();
        this.guard = guard;
    }

    @Override
    public void handle(Object response, OperationHandle emitter, Object handler) {
        if (!guard.isDone()) {
            // The guard is ticked before execute, so it has already advanced by the time the new
            // run starts.
            guard.tick();
            emitter.execute();
        }
    }
}
