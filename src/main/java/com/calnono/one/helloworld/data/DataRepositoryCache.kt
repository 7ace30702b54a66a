/*
 * Implements CacheStorage on top of a CacheStore. put first converts its Timeout and Policy
 * through the CachePolicy helpers, while clear, remove and get forward straight to the store.
 */
package com.calnono.one.helloworld.data

import app.cache2.CacheStore
import injection.config.AppScope
import app.navigation4.CacheStorage
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import time.policy.Policy
import time.policy.Timeout

@ContributesBinding(AppScope::class)
internal class DataRepositoryCache @Inject constructor(
    private val dataRepository: CacheStore
) : CacheStorage {

    override fun clear() {
        dataRepository.clear()
    }

    override fun put(data: Any, cacheType: Timeout, storageType: Policy, key: String) =
        dataRepository.put(data, toCache(cacheType), toStoragePolicy(storageType), key)

    override fun remove(key: String) {
        dataRepository.remove(key)
    }

    /**
     * The cast to T is unchecked because of erasure, so a type mismatch only fails where the
     * caller uses the result.
     */
    override fun <T> get(clazz: Class<T>, key: String): T = dataRepository.load(clazz, key) as T

}
