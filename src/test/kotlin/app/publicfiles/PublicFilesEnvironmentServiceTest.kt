/*
 * Checks listing and switching the public-files environments through the use-case factories and
 * PublicFilesEnvironmentServiceFactory. The local data source is real, backed by an in-memory
 * cache and a host provider offering PRO and TEST. Eleven holders get a proxy source that logs
 * each remove call, while the two file-backed holders use real sources over files in the app's
 * files directory. A known name becomes current and clears every holder, while an unknown name
 * leaves the environment, the log and the files as they were.
 */
package app.publicfiles

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.accountinfo.AccountInfoProvider
import app.assets.AssetFileReader
import app.cache2.MapCacheStore
import app.config3.DeviceInfo
import app.faqs.FaqsRepository
import app.locale2.LanguageStore
import app.storage3.FileClient
import app.zenvevel.config.ZenveVelConfigRepository
import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.environments.domain.publicfiles.ChangePublicFileUseCaseFactory
import com.calnono.one.environments.domain.publicfiles.GetPublicFilesEnvironmentsUseCaseFactory
import com.calnono.one.environments.domain.publicfiles.PublicFileEnvironmentRepository
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.google.gson.Gson
import dorterel.DorteRelListRepository
import java.io.File
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import labels.CodedLabel
import loadingtips.LoadingTipsRepository
import lordatix.repository.LordaTixDataSource
import offers.list.OffersListStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import publicfiles.FileFetcher
import publicfiles.rules.RulesListProvider
import publicfiles2.PublicFilesHostProvider
import publicfiles2.PublicFilesLocalDataSource
import rendator.RendaTorDataSource
import transfersettings.TransferSettingsRepository
import webview.operative.GarraTraOptionsCache
import webview.operative.GarraTraOptionsSource
import zensabex.ZensaBexConfigRepository
import zensabex.ZensaBexConfigSource

/**
 * The environment screen's jobs (list the public-files environments, switch to another) through the
 * use-case factories and PublicFilesEnvironmentServiceFactory, with the real local data source and
 * the real public-file holders.
 */
@RunWith(RobolectricTestRunner::class)
class PublicFilesEnvironmentServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val production = PublicFilesEnvironmentDTO("PRO", "https://pro.example/", false)
    private val test = PublicFilesEnvironmentDTO("TEST", "https://test.example/", false)
    /**
     * DispatcherProvider is built with no overrides, so its defaults are used.
     */
    private val dispatchers = Provider<DispatcherProvider> { object : DispatcherProvider {} }
    /**
     * Simple class names of the proxied sources, in the order their remove calls arrive; the
     * second test compares this whole list.
     */
    private val removed = mutableListOf<String>()

    // A file source that records each cache removal.
    private inline fun <reified T> source(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            when (m.name) {
                "remove" -> removed.add(T::class.java.simpleName).let { Unit }
                else -> error(m.name)
            }
        } as T

    /**
     * A fetcher that never returns a file, so the two file-backed sources get nothing from the
     * network.
     */
    private fun <T : Any> noFetch() = object : FileFetcher<T> {
        override fun fetch(url: String, forceDownload: Boolean): T? = null
    }

    // Files the two file-backed sources keep their cached copies in (FileClient's own path rule).
    private val zensaBexFile = File(context.filesDir.toString() + "apps/SAN/online-advisor/online_advisor.json")
    /**
     * Both paths are joined to filesDir by plain string concatenation, with no separator added
     * between them.
     */
    private val garraTraFile = File(context.filesDir.toString() + "apps/SAN/operative_web_optionsV3.json")

    /**
     * The real local data source; the first test shows the first host in the array is current
     * until one is chosen.
     */
    private val local = PublicFilesLocalDataSource(MapCacheStore(), object : PublicFilesHostProvider {
        // The order matters: PRO comes first, so it is the initial current environment.
        override fun getPublicFilesEnvironments() = arrayOf(production, test)
    })

    /**
     * Each get runs this lambda again and builds a fresh repository with new holders, sharing only
     * local and the removed log.
     */
    private val service = Provider<PublicFileEnvironmentRepository> {
        // A language store with nothing set, needed only by the operative web options source
        // below.
        val language = object : LanguageStore {
            override var appLanguage: AppLanguage? = null
            override var defaultLanguage: AppLanguage? = null
            override fun getLocaleTag(): String? = null
        }
        // The eleven holders given source() appear here in the same order as the expected remove
        // log in the second test; the holders for account info, RendaTor, transfer settings and
        // LordaTix all log "DataSource".
        PublicFilesEnvironmentServiceFactory.create(
            { local },
            { AccountInfoProvider(source()) },
            { AppConfigRepositoryImpl(source(), Gson(), DeviceInfo(context)) },
            { FaqsRepository(source()) },
            { RendaTorDataSource(source()) },
            { LoadingTipsRepository(source()) },
            { OffersListStore(source()) },
            { ZenveVelConfigRepository(source()) },
            { RulesListProvider(source()) },
            { DorteRelListRepository(source()) },
            { GarraTraOptionsCache(GarraTraOptionsSource(AssetFileReader(context, null), noFetch(), FileClient(context), language)) },
            { TransferSettingsRepository(source()) },
            { ZensaBexConfigRepository(ZensaBexConfigSource(AssetFileReader(context, null), noFetch(), FileClient(context))) },
            { LordaTixDataSource(source()) },
        ).get()
    }

    /**
     * Renders a label as its name and code joined by a space, so each expected string is an
     * environment's name followed by its base URL.
     */
    private fun CodedLabel.text() = "${getName()} ${getCode()}"

    @Test
    fun `the environments are listed by name and base URL, the first host being current until one is chosen`() = runBlocking {
        // The use case emits one pair: the current environment and the full list, both as coded
        // labels.
        val (current, all) = GetPublicFilesEnvironmentsUseCaseFactory.create(service, dispatchers).get().prepare(Unit).single()

        // Nothing has been chosen yet, so the first host, PRO, is current.
        assertEquals("PRO https://pro.example/", current.text())
        assertEquals(listOf("PRO https://pro.example/", "TEST https://test.example/"), all.map { it.text() })
    }

    @Test
    fun `choosing an environment stores it and drops every dependent public file, while an unknown name changes nothing`() = runBlocking {
        // Both cache files are created with an empty JSON object so that their deletion can be
        // seen afterwards.
        listOf(zensaBexFile, garraTraFile).forEach { it.parentFile!!.mkdirs(); it.writeText("{}") }
        val change = ChangePublicFileUseCaseFactory.create(service, dispatchers).get()

        // QA is not among the provider's hosts.
        change.prepare(object : CodedLabel {
            override fun getName() = "QA"
            override fun getCode() = "https://qa.example/"
        }).single()
        // The environment is still PRO, no remove call was logged and both files remain, so an
        // unknown name changes nothing.
        assertEquals("PRO", local.getCurrentEnvironment().name)
        assertEquals(emptyList<String>(), removed)
        assertTrue(zensaBexFile.exists() && garraTraFile.exists())

        change.prepare(object : CodedLabel {
            override fun getName() = "TEST"
            override fun getCode() = "https://test.example/"
        }).single()

        // TEST is a known host, so it becomes current and every holder is cleared.
        assertEquals("TEST", local.getCurrentEnvironment().name)
        // Eleven removals, one per proxied holder; "DataSource" appears four times because four
        // holders' sources share that simple name.
        assertEquals(
            listOf(
                "DataSource", "AppConfigDataSource", "FaqsSource", "DataSource", "LoadingTipsProvider",
                "OffersDataSource", "ZenveVelConfigSource", "RulesDataSource", "DorteRelListDataSource",
                "DataSource", "DataSource"
            ),
            removed
        )
        // The file-backed holders are not in the log; their clearing shows up as the deleted files
        // instead.
        assertFalse(zensaBexFile.exists())
        assertFalse(garraTraFile.exists())
    }
}
