/*
 * Builds AppVersionRepository over a real AppInfoSource whose fetcher returns a fixed version map
 * and logs each URL, a single PRO public-files environment and an in-memory language store. The
 * test reads the repository state, runs GetChangeLogUseCase on it and reads state again. It then
 * switches language, reads once more and checks the ordering, the minimum version, the app name
 * and the number of downloads.
 */
package appversion

import androidx.test.core.app.ApplicationProvider
import app.assets.AssetFileReader
import app.cache2.MapCacheStore
import app.config3.DeviceInfo
import app.info.AppInfoLoader
import app.info.AppInfoSource
import app.locale2.LanguageStore
import app.update3.AppInfoModel
import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.personalarea.domain.appinfo.usecase.GetChangeLogUseCase
import com.calnono.one.publicfiles.app.info.model.AppInfoDTO
import com.calnono.one.publicfiles.app.info.model.AppInfoListDTO
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import publicfiles.FileFetcher
import publicfiles2.PublicFilesHostProvider
import publicfiles2.PublicFilesLocalDataSource

/** The app-info file in the user's language: newest version first (numeric order), its minimum supported version, the change log per version. */
@RunWith(RobolectricTestRunner::class)
class AppVersionRepositoryTest {

    private val fetched = mutableListOf<String>()

    private val language = object : LanguageStore {
        // Starts at the first language; the switch to the last one before the final read is what
        // should force a new download.
        override var appLanguage: AppLanguage? = AppLanguage.values().first()
        override var defaultLanguage: AppLanguage? = null
        override fun getLocaleTag() = appLanguage?.name
    }

    /**
     * Entries go in as 9.8, 10.1, 10.0.3, so neither insertion order nor string order (where "9.8"
     * would beat "10.1") gives the expected result.
     */
    private fun versions(vararg entries: Pair<String, AppInfoDTO>) = AppInfoListDTO().apply { entries.forEach { put(it.first, it.second) } }

    @Test
    fun theNewestVersionLeadsAndTheChangeLogFollowsVersionOrder() {
        val source = AppInfoSource(AssetFileReader(null, null), object : FileFetcher<AppInfoListDTO> {
            override fun fetch(url: String, forceDownload: Boolean) = versions(
                "9.8" to AppInfoDTO("9.0", "older"), "10.1" to AppInfoDTO("9.5", "newest"), "10.0.3" to AppInfoDTO("9.2", "fix"))
                .also { fetched += url }
        })
        val environments = PublicFilesLocalDataSource(MapCacheStore(), object : PublicFilesHostProvider {
            override fun getPublicFilesEnvironments() = arrayOf(PublicFilesEnvironmentDTO("PRO", "https://files.example/", false))
        })
        val repository = AppVersionRepository(DeviceInfo(ApplicationProvider.getApplicationContext()), AppInfoLoader(source), environments, language, "Bank")

        val state = repository.state
        val changeLog = runBlocking { GetChangeLogUseCase(repository, UnconfinedIoDispatchers).prepare(Unit).single() }
        repository.state
        language.appLanguage = AppLanguage.values().last()
        repository.state

        // The minimum supported version 9.5 is the first field of the newest entry, 10.1; "Bank"
        // is the name passed to the constructor.
        assertEquals(listOf("10.1", "9.5", "Bank"), listOf(state.latestVersion, state.minimumSupportedVersion, state.app))
        assertEquals(listOf("10.1" to AppInfoModel("10.1", "newest"), "10.0.3" to AppInfoModel("10.0.3", "fix"), "9.8" to AppInfoModel("9.8", "older")),
            changeLog.toList())
        // There are two downloads over four reads. So the three reads in the first language must
        // share one fetched file, and the language switch must fetch again.
        assertEquals(2, fetched.size)
    }
}
