/*
 * Routes worker state changes to the callbacks held by a StartWorkerRequest: SUCCEEDED passes the
 * request's work ids to onWorkSucceeded, FAILED passes them to onWorkFailed, and every other state
 * is ignored.
 */
package app.text11;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.worker.request.StartWorkerRequest;
import app.worker.request.WorkerStateListener;

import java.util.List;
import java.util.UUID;

import pl.tallatia.module.worker.api.core.state.WorkerState;

public final class WorkerStateCallback implements WorkerStateListener {

    final WorkerCoordinator coordinator;
    final StartWorkerRequest<UUID> request;

    WorkerStateCallback(WorkerCoordinator coordinator, StartWorkerRequest<UUID> request) {
        this.coordinator = coordinator;
        this.request = request;
    }

    @Override
    public final void onStateChanged(WorkerState workerState) {
        // Ids and both callbacks are read on every call, even for ignored states; a null
        // workerState throws NullPointerException at the switch.
        List<String> workIds = this.request.getWorkIds();
        Function1<List<String>, Unit> function1 = this.request.getOnWorkSucceeded();
        Function1<List<String>, Unit> function12 = this.request.getOnWorkFailed();
        switch (workerState) {
            case SUCCEEDED:
                function1.invoke(workIds);
                break;
            case FAILED:
                function12.invoke(workIds);
                break;
            default:
                break;
        }
    }
}
