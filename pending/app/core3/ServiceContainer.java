package app.core3;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceContainer {
    private final HashSet<Session> items;
    private final ServiceManager manager;
    private Logger2 delegate;

    /**
     * The manager receives this container while the constructor is still running.
     */
    public ServiceContainer() {
        this.manager = new ServiceManager(this);
        new ConcurrentHashMap<>();
        this.delegate = new Listener();

        this.items = new HashSet<>();
    }

    /**
     * The manager is started only when it reports no active state, unlike refresh, which always
     * starts it.
     */
    public final void ensureStarted() {
        if (this.manager.getActive() == null) {
            this.manager.start();
        }
    }

    /**
     * items, a HashSet, drops duplicate sessions, but the manager receives the list unchanged.
     * Both updates happen under the same lock.
     */
    public final void register(List<Session> list) {
        synchronized (this) {
            items.addAll(list);
            this.manager.add(list);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        }
    }

    public final void setDelegate(Listener listener) {
        this.delegate = listener;
    }

    public final void refresh() {
        this.manager.start();
    }

    public final Logger2 getDelegate() {
        return this.delegate;
    }

    public final ServiceManager getManager() {
        return this.manager;
    }

}
