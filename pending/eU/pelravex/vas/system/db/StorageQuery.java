/*
 * Base for queries that run against a storage session, either directly or wrapped in a service
 * call. Subclasses supply query, and execute, apply and the call built by createLoader or
 * createCall all end there. The call form opens the session, queries and closes it while holding a
 * lock on the session's class. As written here, equality compares only the runtime class and
 * getServiceClass, not any fields a subclass adds.
 */
package eu.pelravex.vas.system.db;

import eu.pelravex.vas.operations.ServiceQuery;

import java.io.IOException;

import unnamed.BaseCall;
import unnamed.ServerException;
import eu.pelravex.vas.checkout2.ServiceCall;
import storage2.StorageSession;
import unnamed.Transforms;

/**
 * Base storage query.
 */
public abstract class StorageQuery<Result, Storage extends StorageSession> implements ServiceQuery, Transforms.Transformer {
    /**
     * Execute query with given storage.
     * @param storage storage
     * @return result
     */
    public Result execute(Storage storage) {
        return query(storage);
    }

    public abstract Result query(Storage storage);

    @Override
    @SuppressWarnings("unchecked")
    public ServiceCall<Result> createLoader(Object in) {
        return createCall((Storage) in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Create service call.
     * @param storage storage
     * @return call
     */
    public ServiceCall<Result> createCall(Storage storage) {
        return new StorageCall(storage);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StorageQuery that = (StorageQuery) o;
        return !(getServiceClass() != null
                ? !getServiceClass().equals(that.getServiceClass()) : that.getServiceClass() != null);
    }

    @Override
    public int hashCode() {
        return getServiceClass() != null ? getServiceClass().hashCode() : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object in) {
        // Lets the query serve as a transformer; the input is cast to the session type before
        // execute runs.
        return execute((Storage) in);
    }

    class StorageCall extends BaseCall<Result> {
        private Storage storage;

        public StorageCall(Storage storage) {
            this.storage = storage;
        }

        @Override
        public Result call() throws IOException, ServerException {
            // Locking on the class object serializes calls across every StorageCall whose session
            // has the same runtime class, not only this instance. So two sessions of one class
            // never run open, query and close at the same time.
            synchronized (storage.getClass()) {
                storage.open();
                Result result = query(storage);
                storage.close();
                return result;
            }
        }
    }
}
