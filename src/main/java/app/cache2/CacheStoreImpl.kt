/*
 * Implements a two-tier cache over an in-memory source and a persistent source. Writes always go
 * to memory and, for PERSISTENT, to disk as well. Reads try memory first, then disk, and hand the
 * stored DataWrapper the current versionInfo as its validator. The default key is the class's
 * simple name, so putWithDefaultKey, get and removeByType all meet on the same key.
 */
package app.cache2

import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Validator
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO
import com.belrinia.spain.mobility.android.data_repository.wrapper.DataWrapper
import datasource.PersistenceDataSource
import datasource.VolatileDataSource

class CacheStoreImpl(
    private val versionInfo: VersionInfoDTO,
    private val volatileDataSource: VolatileDataSource,
    private val persistenceDataSource: PersistenceDataSource,
) : CacheStore {

    override fun <Data> put(
        data: Data,
        cache: Cache,
        storagePolicy: StoragePolicy,
        key: String?,
    ) {
        // applyVersion stamps the current versionInfo onto a VersionCache before wrapping, so the
        // stored entry can later be checked against the same version.
        val wrapper = DataWrapper(key, data, cache.applyVersion())
        when (storagePolicy) {
            StoragePolicy.VOLATILE -> volatileDataSource.put(wrapper)
            StoragePolicy.PERSISTENT -> {
                volatileDataSource.put(wrapper)
                persistenceDataSource.put(wrapper)
            }

            else -> Unit
        }
    }

    override fun <Data : Any> putWithDefaultKey(
        data: Data,
        cache: Cache,
        storagePolicy: StoragePolicy,
    ) {
        // The key comes from the runtime class, so a value whose class is Foo is stored under
        // "Foo" even when the caller's declared type is a supertype.
        put(data, cache, storagePolicy, data.javaClass.simpleName)
    }
    override fun <Data> get(type: Class<Data>): Data? {
        val key = type.simpleName
        return load(type, key)
    }

    /**
     * A hit on disk is not copied back into memory, so each later read of that key falls through
     * to disk again.
     */
    override fun <Data> load(type: Class<Data>, key: String?): Data? {
        return (
            volatileDataSource.get(key, type)
                ?: persistenceDataSource.get(key, type)
            )?.get(validators())
    }

    override fun <Data> removeByType(type: Class<Data>) {
        remove(type.simpleName)
    }

    override fun remove(key: String?) {
        volatileDataSource.remove(key)
        persistenceDataSource.remove(key)
    }

    // Only the in-memory store is cleared
    override fun clear() {
        volatileDataSource.clear()
    }

    private fun Cache.applyVersion(): Cache {
        // Mutates the caller's Cache in place and returns that same instance.
        return this.also { if (it is VersionCache) it.versionInfoDTO = versionInfo }
    }

    private fun validators(): List<Validator> {
        return listOf(versionInfo)
    }
}
