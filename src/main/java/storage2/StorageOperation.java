/*
 * Base for storage-backed service requests. Subclasses implement runOnStorage. createRequest wraps
 * it in a call that locks on the session class, begins a transaction and closes the session.
 * perform runs it directly for callers such as StorageAccessor that already provide the
 * transaction. Equality and hash code depend only on the runtime class and getServiceClass.
 */
package storage2;

import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;
import eu.pelravex.vas.query.NoOpCancellable;
import eu.pelravex.vas.query.ServiceRequest;

import eu.pelravex.vas.query.Call2;

import java.io.IOException;

public abstract class StorageOperation<Result, Storage extends StorageSession> implements ServiceRequest<Result, Storage>, StorageAccessor.StorageAction<Storage, Result> {

    private class StorageCall extends NoOpCancellable<Result> {
        private Storage storage;

        public StorageCall(Storage storage) {
            this.storage = storage;
        }

        public Result execute() throws IOException, HttpStatusException {
            Result result;
            // Same lock and begin, run, close order as StorageAccessor.runInTransaction.
            synchronized (this.storage.getClass()) {
                this.storage.beginTransaction();
                result = StorageOperation.this.runOnStorage(this.storage);
                this.storage.close();
            }
            return result;
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Result perform(Storage session) {
        // No transaction here; used as a StorageAction by StorageAccessor, which opens and closes
        // it.
        return runOnStorage(session);
    }

    public boolean equals(Object o) {
        boolean z = false;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StorageOperation that = (StorageOperation) o;
        // Two operations of the same class are equal when their service classes are equal or both
        // are null.
        if (getServiceClass() != null) {
            if (getServiceClass().equals(that.getServiceClass())) {
                z = true;
            }
        } else if (that.getServiceClass() == null) {
            z = true;
        }
        return z;
    }

    protected abstract Result runOnStorage(Storage storage);

    @Override
    public Call2<Result> createRequest(Storage storage) {
        return new StorageCall(storage);
    }

    public int hashCode() {
        // Consistent with equals: a null service class hashes to 0.
        return getServiceClass() != null ? getServiceClass().hashCode() : 0;
    }
}
