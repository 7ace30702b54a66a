/*
 * Collects sync entries and item values to send, and returns received items by id.
 */
package eu.pelravex.vas.sync;

import java.util.Collection;

public interface SyncTarget<T, SyncEntry> {
    void addEntry(SyncEntry syncEntry);

    Collection<SyncEntry> getEntries();

    void applyOperation(T resource, SyncOperation operation);

    T getItem(long id);
}
