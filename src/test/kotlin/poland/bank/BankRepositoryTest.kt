package poland.bank

import app.cache2.CacheStore
import app.lorroren.LorroRenProductWrapper
import app.poland.session.PolandSessionState
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class BankRepositoryTest {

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

    private val session = Proxy.newProxyInstance(
        PolandSessionState::class.java.classLoader, arrayOf(PolandSessionState::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as PolandSessionState

    private val repository = BankRepository(MapCache(), session)

    @Test
    fun savedConfigIsReadBackUntilTheStoredValuesAreReset() {
        assertEquals(LorroRenProductWrapper(), repository.getStoredConfig())
        val saved = LorroRenProductWrapper(isInitialized = true, lastUpdate = "2024-03-05")

        repository.saveConfig(saved)
        assertEquals(saved, repository.getStoredConfig())

        repository.resetStoredValues()
        assertFalse(repository.getStoredConfig().isInitialized)
    }
}
