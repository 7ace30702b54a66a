package app.search.global

import app.cache2.CacheStore
import app.config.SettingsStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.type.operative.AvailabilityType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContextualisedSearchStoreTest {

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

    private class Settings(private val flags: Map<String, Boolean>) : SettingsStore {
        override fun getString(key: String, defaultValue: String?): String? = defaultValue
        override fun getInt(key: String, defaultValue: Int?): Int? = defaultValue
        override fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T>): List<T> = defaultValue
        override fun getBoolean(key: String, defaultValue: Boolean): Boolean = flags[key] ?: defaultValue
    }

    @Test
    fun `search data is handed over once and then gone`() {
        val store = ContextualisedSearchStore(Settings(emptyMap()), MapCache())
        val data = ContextualisedSearchData(null)

        store.contextualisedSearchData = data

        assertEquals(data, store.contextualisedSearchData)
        assertNull(store.contextualisedSearchData)
    }

    @Test
    fun `global search availability follows the enableGlobalSearch setting`() {
        assertEquals(AvailabilityType.AVAILABLE,
            ContextualisedSearchStore(Settings(mapOf("enableGlobalSearch" to true)), MapCache()).getAvailabilityType())
        assertEquals(AvailabilityType.NOT_ENABLED,
            ContextualisedSearchStore(Settings(emptyMap()), MapCache()).getAvailabilityType())
    }
}
