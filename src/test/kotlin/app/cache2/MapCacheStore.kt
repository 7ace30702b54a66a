/*
 * Keeps all entries in one public map, so tests can inspect or prefill it. Cache and
 * storage-policy arguments are ignored, so entries neither persist nor expire.
 */
package app.cache2

import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy

/** A map-backed CacheStore for tests: default keys are the type's simple name, as the store's contract says. */
class MapCacheStore : CacheStore {
    val entries = mutableMapOf<String?, Any?>()
    /**
     * A missing key gives null. A value of another type makes cast throw ClassCastException.
     */
    override fun <Data> get(type: Class<Data>): Data? = type.cast(entries[type.simpleName])
    override fun <Data> load(type: Class<Data>, key: String?): Data? = type.cast(entries[key])
    override fun <Data> put(data: Data, cache: Cache, storagePolicy: StoragePolicy, key: String?) {
        entries[key] = data
    }
    override fun <Data : Any> putWithDefaultKey(data: Data, cache: Cache, storagePolicy: StoragePolicy) {
        // Uses the runtime class's simple name, so a subclass instance is stored under the
        // subclass name.
        entries[data.javaClass.simpleName] = data
    }
    override fun <Data> removeByType(type: Class<Data>) {
        entries.remove(type.simpleName)
    }
    override fun remove(key: String?) {
        entries.remove(key)
    }
    override fun clear() = entries.clear()
}
