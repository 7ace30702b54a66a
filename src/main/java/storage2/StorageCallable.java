/*
 * Adapts a storage action to Callable so it can be run through an executor, always inside a
 * transaction.
 */
package storage2;

import java.util.concurrent.Callable;

public class StorageCallable<Result, Storage extends StorageSession> implements Callable<Result> {
    private StorageAccessor.StorageAction<? super Storage, ? extends Result> action;
    private StorageAccessor<Storage> accessor;

    public StorageCallable(Storage storage, StorageAccessor.StorageAction<? super Storage, ? extends Result> action2) {
        this.action = action2;
        // Each callable gets its own accessor, but locking still happens on the session's class.
        this.accessor = new StorageAccessor<>(storage);
    }

    public Result call() throws Exception {
        return this.accessor.runInTransaction(this.action);
    }
}
