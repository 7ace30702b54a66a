/*
 * Stores a value under a key and hands it out only while a validity policy accepts the given
 * validators. Each constructor sets one of the two policies and leaves the other null.
 */
package com.belrinia.spain.mobility.android.data_repository.wrapper;

import com.belrinia.spain.mobility.android.data_repository.policy.DataRepositoryPolicy;
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache;
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Validator;

import java.util.List;

public class DataWrapper<T> {

    private DataRepositoryPolicy dataRepositoryPolicy;
    private Cache cache;

    private String key;
    private T t;

    @Deprecated
    public DataWrapper(String key,
                       T t,
                       DataRepositoryPolicy dataRepositoryPolicy) {
        this.key = key;
        this.t = t;
        this.dataRepositoryPolicy = dataRepositoryPolicy;
    }

    public DataWrapper(String key,
                       T t,
                       Cache cache) {

        this.key = key;
        this.t = t;
        this.cache = cache;
    }

    public T get(List<Validator> validators) {
        // The deprecated policy is checked first, and the Cache is tried if that policy is absent
        // or rejects the validators. If neither accepts, null comes back, so a null result may
        // mean either invalid data or a stored null value.
        return ((dataRepositoryPolicy != null && dataRepositoryPolicy.isValid(validators)) ||
                (cache != null && cache.isValid(validators))) ? t : null;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "DataWrapper { " +
                "key = " + key + " data = " + t + " }";
    }
}
