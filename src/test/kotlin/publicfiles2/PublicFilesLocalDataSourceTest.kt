package publicfiles2

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO
import org.junit.Assert.assertSame
import org.junit.Test

class PublicFilesLocalDataSourceTest {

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

    private val production = PublicFilesEnvironmentDTO("PRO", "https://pro.example", false)
    private val test = PublicFilesEnvironmentDTO("TEST", "https://test.example", false)

    @Test
    fun theFirstHostIsCurrentUntilAnEnvironmentIsSaved() {
        val source = PublicFilesLocalDataSource(MapCache(), object : PublicFilesHostProvider {
            override fun getPublicFilesEnvironments() = arrayOf(production, test)
        })
        assertSame(production, source.getCurrentEnvironment())

        source.saveEnvironment(test)
        assertSame(test, source.getCurrentEnvironment())
    }
}
