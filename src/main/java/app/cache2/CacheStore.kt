/*
 * Sets the contract for a cache that stores any value under a string key together with a Cache
 * policy and a StoragePolicy. Values can be read back by key or by type.
 */
package app.cache2

import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy

interface CacheStore {

    fun <Data> get(type: Class<Data>): Data?

    fun <Data> load(type: Class<Data>, key: String?): Data?

    fun <Data> put(data: Data, cache: Cache, storagePolicy: StoragePolicy, key: String?)

    fun <Data : Any> putWithDefaultKey(data: Data, cache: Cache, storagePolicy: StoragePolicy)

    fun <Data> removeByType(type: Class<Data>)

    /**
     * A null key is allowed, here and in load and put.
     */
    fun remove(key: String?)

    fun clear()
}
