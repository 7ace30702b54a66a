package app.language

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.feature.jallarel.HybridWebEngineRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.locale.domain.usecase.SetAppLanguageUseCase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import util.extensions.LocalePrefixProvider

class AppLanguageRepositoryTest {

    private class MapStore : CacheStore {
        val map = mutableMapOf<String?, Any?>()
        override fun <Data> get(type: Class<Data>): Data? = load(type, type.simpleName)
        override fun <Data> load(type: Class<Data>, key: String?): Data? = type.cast(map[key])
        override fun <Data> put(data: Data, cache: Cache, storagePolicy: StoragePolicy, key: String?) { map[key] = data }
        override fun <Data : Any> putWithDefaultKey(data: Data, cache: Cache, storagePolicy: StoragePolicy) =
            put(data, cache, storagePolicy, data.javaClass.simpleName)
        override fun <Data> removeByType(type: Class<Data>) { map.remove(type.simpleName) }
        override fun remove(key: String?) { map.remove(key) }
        override fun clear() = map.clear()
    }

    @Test
    fun `setting a new language saves it and releases the web engine only on a change`() = runBlocking {
        var releases = 0
        val engine = object : HybridWebEngineRepository {
            override fun init() = Unit
            override fun release() { releases++ }
        }
        val repository = AppLanguageRepository(LanguageLocalDataSource(MapStore()), engine, object : LocalePrefixProvider {})
        repository.defaultLanguage = AppLanguage.ENGLISH
        assertEquals("en_", repository.getLocaleTag())

        val useCase = SetAppLanguageUseCase(repository, object : DispatcherProvider {})
        useCase.prepare(AppLanguage.POLISH).toList()
        useCase.prepare(AppLanguage.POLISH).toList()

        assertEquals(AppLanguage.POLISH, repository.appLanguage)
        assertEquals("pl_", repository.getLocaleTag())
        assertEquals(1, releases)
    }
}
