/*
 * Drives a background worker identified by one tag. When that worker is active, process hands the
 * list straight to the notifier; otherwise it submits the UUID and resumes the worker. start sends
 * a WorkRequest instead. Both worker calls pass the same lazily built callback.
 */
package app.text11;

import kotlin.Lazy;
import app.reserved.ServiceProvider;
import app.work.WorkIdHolder;
import app.work.WorkRequest;
import kotlin.LazyKt;

import java.util.List;
import java.util.UUID;

import pl.tallatia.module.worker.api.WorkerApi;

public final class CardSyncer {

    private final JobSubmitter<UUID> uuidStore;
    private final WorkerApi workerApi;
    private final String tag;
    private final StringListCallback notifier;
    private final Lazy lazyCallback;

    public CardSyncer(JobSubmitter<UUID> uuidStore, ServiceProvider provider, StringListCallback notifier, WorkerApi workerApi, String tag) {
        this.uuidStore = uuidStore;
        this.notifier = notifier;
        this.workerApi = workerApi;
        this.tag = tag;
        // The one-argument LazyKt.lazy is synchronized, so the callback factory runs once even if
        // process and start race on first use.
        this.lazyCallback = LazyKt.lazy(new WorkerCallbackFactory(this, provider));
    }

    /**
     * These static accessors let other classes read the UUID store and the worker API, and submit
     * a UUID, through a given instance.
     */
    public static final JobSubmitter getUuidStore(CardSyncer $this) {
        return $this.uuidStore;
    }

    public static final void releaseUuid(CardSyncer $this, UUID uuid) {
        $this.uuidStore.submit(uuid);
    }

    public static final WorkerApi getWorkerApi(CardSyncer $this) {
        return $this.workerApi;
    }

    public final void process(UUID uuid, List<String> list) {
        // On this path the UUID is never submitted; only the list reaches the notifier.
        if (this.workerApi.isActive(this.tag)) {
            this.notifier.onList(list);
            return;
        }
        this.uuidStore.submit(uuid);
        WorkIdHolder workId = new WorkIdHolder(this.tag);
        this.workerApi.resume(workId, (UuidEmitter) this.lazyCallback.getValue());
    }

    public final synchronized void start(ErrorReport errorReport) {
        WorkRequest request = new WorkRequest(this.tag, errorReport, null, 4, null);
        this.workerApi.handleEvent(request, (UuidEmitter) this.lazyCallback.getValue());
    }
}
