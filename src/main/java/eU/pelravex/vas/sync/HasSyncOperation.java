/*
 * Exposes the operation a sync entry carries, read when changes are applied.
 */
package eu.pelravex.vas.sync;

public interface HasSyncOperation {

    SyncOperation getOperation();
}
