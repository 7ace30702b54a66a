/*
 * Checks ContextualisedSearchStore. Search data set on it is returned by the first read and
 * cleared by that read. Global search availability comes from the enableGlobalSearch boolean
 * setting.
 */
package app.search.global

import app.cache2.MapCacheStore
import app.config.SettingsStore
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.type.operative.AvailabilityType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContextualisedSearchStoreTest {

    /**
     * Settings stub: each getter returns its default, except getBoolean, which answers from the
     * given map first. Only the listed flags are therefore set.
     */
    private class Settings(private val flags: Map<String, Boolean>) : SettingsStore {
        override fun getString(key: String, defaultValue: String?): String? = defaultValue
        override fun getInt(key: String, defaultValue: Int?): Int? = defaultValue
        override fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T>): List<T> = defaultValue
        override fun getBoolean(key: String, defaultValue: Boolean): Boolean = flags[key] ?: defaultValue
    }

    @Test
    fun `search data is handed over once and then gone`() {
        val store = ContextualisedSearchStore(Settings(emptyMap()), MapCacheStore())
        val data = ContextualisedSearchData(null)

        store.contextualisedSearchData = data

        assertEquals(data, store.contextualisedSearchData)
        // The second read gives null because the first read consumed the value.
        assertNull(store.contextualisedSearchData)
    }

    @Test
    fun `global search availability follows the enableGlobalSearch setting`() {
        assertEquals(AvailabilityType.AVAILABLE,
            ContextualisedSearchStore(Settings(mapOf("enableGlobalSearch" to true)), MapCacheStore()).getAvailabilityType())
        assertEquals(AvailabilityType.NOT_ENABLED,
            ContextualisedSearchStore(Settings(emptyMap()), MapCacheStore()).getAvailabilityType())
    }
}
