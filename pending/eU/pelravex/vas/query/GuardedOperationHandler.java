package eu.pelravex.vas.query;

import guard.Guard;
import eu.pelravex.operations.event.QueryEventHandler;
import binding.Emitter;

public class GuardedOperationHandler implements QueryEventHandler<Object, Object> {
    private final Guard guard;

    public GuardedOperationHandler(Guard guard) {
        super();
        this.guard = guard;
    }

    @Override
    public void handle(Object response, Emitter emitter, Object handler) {
        // Emits only until the guard reports done, and the guard is ticked before each emission.
        // Response and handler are ignored.
        if (!guard.isDone()) {
            guard.tick();
            emitter.execute();
        }
    }
}
