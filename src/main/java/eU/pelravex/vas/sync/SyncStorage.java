/*
 * Session-based store from which sync reads all items and to which it writes created or updated
 * items.
 */
package eu.pelravex.vas.sync;

import storage2.StorageSession;

import java.util.List;

public interface SyncStorage<T> extends StorageSession {
    void add(T item);

    List<SyncItem<T>> getAll();

    T get(long id);

    void update(T formStorage);
}
