package quavavio.selection

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import quavavio.SelectedOperativeQuavaVioCache

class QuavaVioSelectionBindingTest {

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
    fun theSelectedSavingProductIdIsKeptUntilTheSelectionIsRemoved() {
        val cache = MapCache()
        val operative = SelectedOperativeQuavaVioCache(cache)
        val binding = QuavaVioSelectionBinding(QuavaVioSelectionDataSource(cache, operative))
        assertNull(binding.getId())

        binding.add(object : Identifiable { override val id = "saving-7" })
        assertEquals("saving-7", binding.getId())
        assertEquals("saving-7", operative.get())

        binding.remove()
        assertNull(binding.getId())
        assertNull(operative.get())
    }
}
