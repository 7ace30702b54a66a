/*
 * Holds an ItemRegistry and a handler, and keeps every registered item in a set while passing the
 * same items to the registry. ensureStarted and reset make sure the registry has a root before it
 * is used or started.
 */
package app.text8;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class KoinContainer {
    private final ItemRegistry worker;
    private AbstractLogger handler;
    private final HashSet<AdaptedResult> items;

    public final void ensureStarted() {
        // Creates a root only when none exists, so repeated calls keep the first root.
        if (this.worker.getRootOrNull() == null) {
            this.worker.createRoot();
        }
    }

    public final void addItems(List<AdaptedResult> items) {
        // Locking on this keeps the set and the registry receiving the same batches, in the same
        // order, across threads.
        synchronized (this) {
            this.items.addAll(items);
            this.worker.loadItems(items);
        }
    }

    public final void setHandler(BasketHeaderBinder handler) {
        this.handler = handler;
    }

    public KoinContainer() {
        new ConcurrentHashMap();
        this.worker = new ItemRegistry(this);
        this.handler = new BasketHeaderBinder();
        this.items = new HashSet();
    }

    public final void reset() {
        this.ensureStarted();
        // ensureStarted runs first, so getRoot has a root to return even on a fresh registry.
        this.worker.getRoot().start();
    }

    public final void stop() {
        this.worker.createRoot();
    }

    public final AbstractLogger getHandler() {
        return this.handler;
    }

    public final ItemRegistry getWorker() {
        return this.worker;
    }
}
