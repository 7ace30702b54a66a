package app.refreshlock

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import org.junit.Assert.assertEquals
import org.junit.Test

class SwipeRefreshLockStoreTest {

    private class MapCache : CacheStore {
        val entries = mutableMapOf<String?, Any?>()
        override fun <Data> get(type: Class<Data>): Data? = type.cast(entries[type.simpleName])
        override fun <Data> load(type: Class<Data>, key: String?): Data? = type.cast(entries[key])
        override fun <Data> put(data: Data, cache: Cache, storagePolicy: StoragePolicy, key: String?) { entries[key] = data }
        override fun <Data : Any> putWithDefaultKey(data: Data, cache: Cache, storagePolicy: StoragePolicy) { entries[data.javaClass.simpleName] = data }
        override fun <Data> removeByType(type: Class<Data>) { entries.remove(type.simpleName) }
        override fun remove(key: String?) { entries.remove(key) }
        override fun clear() = entries.clear()
    }

    @Test
    fun `a stored refresh time is read once, then no refresh is recorded`() {
        val store = SwipeRefreshLockStore(MapCache())
        assertEquals(0L, store.lockTime)
        store.setLockTime(1_700_000_000_000L)
        assertEquals(1_700_000_000_000L, store.lockTime)
        assertEquals(0L, store.lockTime)
    }
}
