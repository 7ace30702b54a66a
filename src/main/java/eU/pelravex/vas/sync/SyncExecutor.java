/*
 * Runs a sync for a target and reports either a resulting target or a network error result to a
 * callback.
 */
package eu.pelravex.vas.sync;

import eu.pelravex.operations.network.NetworkResult;

public interface SyncExecutor<T extends SyncTarget> {

    void sync(SyncCallback<T> callback, T package_);

    public interface SyncCallback<T extends SyncTarget> {
        void onData(T target);

        void onError(NetworkResult result);
    }
}
