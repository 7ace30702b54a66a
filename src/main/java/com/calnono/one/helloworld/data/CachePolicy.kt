/*
 * Translates the time.policy values into the data repository's cache and storage types. The two
 * internal functions are thin entry points over exhaustive when expressions.
 */
package com.calnono.one.helloworld.data

import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.cache.TimeCache
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import time.policy.Policy
import time.policy.Timeout

internal fun toCache(cacheType: Timeout): Cache = createCache(cacheType)

internal fun toStoragePolicy(storageType: Policy): StoragePolicy = createStoragePolicy(storageType)

/**
 * Unspecified gives a VersionCache and Infinite gives a PersistentCache. Time gives a TimeCache
 * built from timeInMillis converted to Long.
 */
private fun createCache(
    cacheType: Timeout
) = when (cacheType) {
    is Timeout.Unspecified -> VersionCache()
    is Timeout.Time -> TimeCache(cacheType.timeInMillis.toLong())
    is Timeout.Infinite -> PersistentCache()
}

/**
 * Always maps to VOLATILE and Never maps to PERSISTENT.
 */
private fun createStoragePolicy(
    storageType: Policy
) = when (storageType) {
    is Policy.Always -> StoragePolicy.VOLATILE
    is Policy.Never -> StoragePolicy.PERSISTENT
}
