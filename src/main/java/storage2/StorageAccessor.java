/*
 * Runs actions against a storage session inside a transaction, one at a time for each session
 * class.
 */
package storage2;

public class StorageAccessor<Storage extends StorageSession> {
    private final Storage storage;

    public interface StorageAction<Storage, Result> {
        Result perform(Storage storage);
    }

    public StorageAccessor(Storage storage2) {
        this.storage = storage2;
    }

    protected Storage getStorage() {
        return this.storage;
    }

    public <Result> Result runInTransaction(StorageAction<? super Storage, ? extends Result> action) {
        Result result;
        // Locking on the session's class serializes transactions across all accessors whose
        // sessions share that class.
        synchronized (this.storage.getClass()) {
            this.storage.beginTransaction();
            result = action.perform(this.storage);
            this.storage.close();
        }
        return result;
    }
}
