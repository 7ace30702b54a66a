/*
 * Builds a PublicFilesConfigUpdater whose file sources are all dynamic proxies from source(), so
 * every source except the app config serves null. It then runs only the appConfig() flow of
 * LoadPublicFilesUseCase. The installed version name is set through Robolectric's package manager
 * shadow. The test checks which source was loaded with which arguments, and what the shared
 * GsonPreferences ends up holding.
 */
package publicfiles2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.accountinfo.AccountInfoProvider
import app.cache2.CacheStore
import app.config3.DeviceInfo
import app.faqs.FaqsRepository
import app.locale2.LanguageStore
import app.merchants.MerchantsRepository
import app.storage2.GsonPreferences
import app.tricks.TricksRepository
import app.zenvevel.config.ZenveVelConfigRepository
import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.repository.publicfiles.LoadPublicFilesUseCase
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import com.google.gson.Gson
import dorterel.DorteRelListRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loadingtips.LoadingTipsRepository
import lordatix.repository.LordaTixDataSource
import offers.list.OffersListStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import publicfiles.rules.RulesListProvider
import segments.SegmentsRepository

@RunWith(RobolectricTestRunner::class)
class PublicFilesConfigUpdaterTest {

    /**
     * Shared by every proxy, so it lists, in call order, each source that was loaded and its
     * arguments.
     */
    private val loads = mutableListOf<String>()

    // A file source that records its loads and serves the given data.
    private inline fun <reified T> source(data: Any? = null): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a ->
            when (m.name) {
                "load" -> loads.add("${T::class.java.simpleName} ${a.toList()}").let { Unit }
                "get" -> data
                else -> error(m.name)
            }
        } as T

    @Test
    fun `loading the app config applies the defaults, then the entry of the installed version`() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Set before anything runs so DeviceInfo reads it. It equals the exact 5.3.1 key, which
        // the test expects to win over the 5.* pattern.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "5.3.1"
        // The same instance is passed twice to the updater, and the applied values are read back
        // from it.
        val settings = GsonPreferences(Gson())
        // Expected outcome: a keeps its default 1. b is 1 by default but ends as 2 from the exact
        // version entry, not 3 from the wildcard.
        val appConfig = AppConfigDTO(
            defaultConfig = mapOf("a" to "1", "b" to "1"),
            versions = mapOf("5.3.1" to mapOf("b" to "2"), "5.*" to mapOf("b" to "3"))
        )
        val language = object : LanguageStore {
            override var appLanguage: AppLanguage? = null
            override var defaultLanguage: AppLanguage? = null
            // This tag is the second argument the app config load is expected to receive.
            override fun getLocaleTag() = "pl_"
        }
        val environments = object : PublicFilesHostProvider {
            // The only environment; its address is the base URL expected in the recorded load.
            override fun getPublicFilesEnvironments() = arrayOf(PublicFilesEnvironmentDTO("PRE", "https://files", false))
        }
        // The arguments follow the updater's constructor order, and only the app config source is
        // given data.
        val updater = PublicFilesConfigUpdater(
            language, PublicFilesLocalDataSource(source<CacheStore>(), environments),
            AppConfigRepositoryImpl(source(appConfig), Gson(), DeviceInfo(context)),
            AccountInfoProvider(source()), FaqsRepository(source()), LoadingTipsRepository(source()),
            OffersListStore(source()), ZenveVelConfigRepository(source()), RulesListProvider(source()),
            DorteRelListRepository(source()), TricksRepository(source()), SegmentsRepository(source()),
            MerchantsRepository(source()), settings, DeviceInfo(context), LordaTixDataSource(source()), settings
        )

        // single() requires the flow to emit exactly one value and then complete.
        LoadPublicFilesUseCase(updater, object : DispatcherProvider {}).appConfig().single()

        // Only the app config source was loaded, with the environment address and the locale tag;
        // no other proxy recorded a load.
        assertEquals(listOf("AppConfigDataSource [https://files, pl_]"), loads)
        assertEquals("1", settings.getString("a"))
        assertEquals("2", settings.getString("b"))
    }
}
