package com.belrinia.spain.mobility.android.data_repository.policy.storage;

/**
 * Where a data repository keeps an entry: in memory only, or also on disk.
 */
public enum StoragePolicy {
    VOLATILE,
    PERSISTENT
}
