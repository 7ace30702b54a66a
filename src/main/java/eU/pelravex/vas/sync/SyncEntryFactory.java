/*
 * Builds a sync entry from an item id, its timestamp and the chosen operation.
 */
package eu.pelravex.vas.sync;

import java.util.Calendar;

public interface SyncEntryFactory<SyncEntry> {
    SyncEntry create(long id, Calendar timestamp, SyncOperation operation);
}
