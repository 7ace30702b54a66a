/*
 * Adapts a CardSyncer to a UUID-keyed WorkerController. startWork enqueues the request's data ids
 * and delay on the syncer's UUID store, together with a state callback. It then passes the
 * returned UUID to the request's work-created hook. cancelWork releases the request's external
 * work id through the syncer.
 */
package app.text11;

import app.worker.request.CancelWorkerRequest;
import app.worker.request.StartWorkerRequest;
import app.worker.request.WorkerController;

import java.util.UUID;

public final class UuidEmitter implements WorkerController<UUID> {
    final CardSyncer store;

    UuidEmitter(CardSyncer syncer) {
        this.store = syncer;
    }

    @Override
    public final void startWork(StartWorkerRequest<UUID> request) {
        CardSyncer syncer = this.store;
        WorkerStateCallback callback = new WorkerStateCallback(syncer, request);
        UUID uuid = CardSyncer.getUuidStore(syncer).enqueue(request.getDataIds(), request.getDelayMs(), callback);
        request.getOnWorkCreated().invoke(uuid);
    }

    @Override
    public final void cancelWork(CancelWorkerRequest<UUID> request) {
        CardSyncer.releaseUuid(this.store, request.getExternalWorkId());
    }
}
