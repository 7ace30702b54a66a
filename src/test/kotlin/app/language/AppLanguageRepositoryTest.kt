/*
 * Drives the app language repository through the set-language use case, using an in-memory store
 * and a web engine that counts its releases. It checks the saved language, the locale tag prefix
 * and when the engine is released.
 */
package app.language

import app.cache2.MapCacheStore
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

    @Test
    fun `setting a new language saves it and releases the web engine only on a change`() = runBlocking {
        // Counts release calls on the stub engine; its init does nothing.
        var releases = 0
        val engine = object : HybridWebEngineRepository {
            override fun init() = Unit
            override fun release() { releases++ }
        }
        val repository = AppLanguageRepository(LanguageLocalDataSource(MapCacheStore()), engine, object : LocalePrefixProvider {})
        repository.defaultLanguage = AppLanguage.ENGLISH
        // With only a default language set, the tag comes from that default, so ENGLISH gives
        // "en_".
        assertEquals("en_", repository.getLocaleTag())

        val useCase = SetAppLanguageUseCase(repository, object : DispatcherProvider {})
        useCase.prepare(AppLanguage.POLISH).toList()
        // Setting the same language a second time is not a change.
        useCase.prepare(AppLanguage.POLISH).toList()

        assertEquals(AppLanguage.POLISH, repository.appLanguage)
        assertEquals("pl_", repository.getLocaleTag())
        // One release across two calls shows that the second, unchanged set skips it.
        assertEquals(1, releases)
    }
}
