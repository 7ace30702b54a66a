package app.cache3;

import app.worker.WorkerComponentFactory;
import app.worker.WorkerDependencies;
import app.worker.request.CancelWorkerRequest;
import app.worker.request.StartWorkerRequest;
import app.worker.request.WorkerController;

/**
 * Maps definition events to worker starts and resolution events to worker cancellations on one
 * controller.
 */
public final class EventForwarder<T> implements EventListener<T>, WorkerDependencies {
    private final WorkerController<T> controller;

    public EventForwarder(WorkerController<T> controller) {
        this.controller = controller;
    }

    @Override
    public final void onDefinition(DefinitionEvent<T> event) {
        // The start request copies all five event fields, in this order.
        StartWorkerRequest<T> request = new StartWorkerRequest<T>(
                event.getSource(),
                event.getTarget(),
                event.getName(),
                event.getArguments(),
                event.getExtras()
        );
        this.controller.startWork(request);
    }

    @Override
    public final void onResolved(ResolutionEvent<T> event) {
        // Cancellation carries only the target, so a started worker must be cancellable by target
        // alone.
        CancelWorkerRequest<T> request = new CancelWorkerRequest<T>(event.getTarget());
        this.controller.cancelWork(request);
    }

    @Override
    public final KoinContext getKoin() {
        return WorkerComponentFactory.create(this);
    }
}
