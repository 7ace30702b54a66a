package app.valsarex.preferences

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValsarexDialogPreferencesTest {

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

    private val cache = MapCache()
    private val preferences = ValsarexDialogPreferences(cache)

    @Test
    fun `the flag reads true until it is cleared`() {
        assertTrue(preferences.getDontShowAgain())
        preferences.clearDontShowAgain()
        assertFalse(preferences.getDontShowAgain())
    }

    @Test
    fun `an unreadable stored value is replaced by true`() {
        cache.entries["VALSAREX_DONT_SHOW_AGAIN_KEY"] = "TRUE"
        assertTrue(preferences.getDontShowAgain())
        assertEquals("true", cache.entries["VALSAREX_DONT_SHOW_AGAIN_KEY"])
    }
}
