package app.text11;

import kotlin.collections.CollectionsKt;

/**
 * Forwards each event to one shared CardSyncer, holding that syncer's lock while it does so.
 */
public final class SynchronizedBatchAdder implements EventListener {
    private final CardSyncer target;

    public SynchronizedBatchAdder(CardSyncer target) {
        this.target = target;
    }

    @Override
    public final void onEvent(ErrorReport entry) {
        Iterable entries = CollectionsKt.listOf(entry);
        CardSyncer syncer = this.target;
        // Locking the syncer keeps these start calls from interleaving with other threads that
        // lock the same object.
        synchronized (syncer) {
            for (Object element : entries) {
                ErrorReport it = (ErrorReport)element;
                syncer.start(it);
            }

        }
    }
}
