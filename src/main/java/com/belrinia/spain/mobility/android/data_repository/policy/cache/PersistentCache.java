package com.belrinia.spain.mobility.android.data_repository.policy.cache;

import java.util.List;

/**
 * Data stored with this cache stays valid until it is removed, across app versions.
 */
public class PersistentCache implements Cache {

    @Override
    public boolean isValid(List<? extends Validator> data) {
        return true;
    }
}
