package com.belrinia.spain.mobility.android.data_repository.policy.cache;

import java.util.List;

/**
 * Data stored with this cache is valid for validTimeMillis after the cache was made (that is,
 * after the data was stored).
 */
public class TimeCache implements Cache {

    private final long validTimeMillis;
    private final long createdAt;

    public TimeCache(long validTimeMillis) {
        this.validTimeMillis = validTimeMillis;
        this.createdAt = System.currentTimeMillis();
    }

    @Override
    public boolean isValid(List<? extends Validator> data) {
        return System.currentTimeMillis() - createdAt < validTimeMillis;
    }
}
