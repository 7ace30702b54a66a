/*
 * A sync job run on demand; SyncManager implements it and TaskCommand invokes it.
 */
package eu.pelravex.vas.sync;

public interface SyncTask {

    void run();
}
