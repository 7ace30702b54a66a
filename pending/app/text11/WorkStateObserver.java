package app.text11;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import kotlin.NoWhenBranchMatchedException;

import app.worker.request.WorkerStateListener;

import pl.tallatia.module.worker.api.core.state.WorkerState;

/**
 * Passes WorkManager state changes on to a listener and detaches itself once the work reaches a
 * final state.
 */
public final class WorkStateObserver implements Observer {
    final ViewStateHolder owner;
    final WorkerStateListener publisher;
    final androidx.lifecycle.LiveData<WorkInfo> liveData;

    WorkStateObserver(ViewStateHolder owner, WorkerStateCallback publisher, androidx.lifecycle.LiveData liveData) {
        this.owner = owner;
        this.publisher = publisher;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object o) {
        // Throws ClassCastException if the observed value is not a WorkInfo.
        WorkInfo info = (WorkInfo) o;
        WorkInfo.State state = info.getState();
        WorkerState workerState;
        switch (state) {
            case RUNNING:
                workerState = WorkerState.RUNNING;
                break;
            case CANCELLED:
                workerState = WorkerState.CANCELLED;
                break;
            case SUCCEEDED:
                workerState = WorkerState.SUCCEEDED;
                break;
            case BLOCKED:
                workerState = WorkerState.BLOCKED;
                break;
            case ENQUEUED:
                workerState = WorkerState.ENQUEUED;
                break;
            case FAILED:
                workerState = WorkerState.FAILED;
                break;
            // Every current WorkInfo.State has a case, so this is reached only by a state added
            // later.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The listener is notified before detaching, so it also receives the final SUCCEEDED,
        // FAILED or CANCELLED state.
        publisher.onStateChanged(workerState);
        if (info.getState().isFinished()) {
            liveData.removeObserver(this);
        }
    }
}
