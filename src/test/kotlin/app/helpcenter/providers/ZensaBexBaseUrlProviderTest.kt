package app.helpcenter.providers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.assets.AssetFileReader
import app.cache2.MapCacheStore
import app.storage3.FileClient
import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.ZensaBexConfigDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import publicfiles.FileFetcher
import publicfiles2.PublicFilesHostProvider
import publicfiles2.PublicFilesLocalDataSource
import zensabex.ZensaBexConfigRepository
import zensabex.ZensaBexConfigSource

/**
 * The advisor's services address: the config is loaded from the current public-files environment
 * and follows an environment switch.
 */
@RunWith(RobolectricTestRunner::class)
class ZensaBexBaseUrlProviderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val production = PublicFilesEnvironmentDTO("PRO", "https://pro.example/", false)
    private val test = PublicFilesEnvironmentDTO("TEST", "https://test.example/", false)

    // The network answers each environment with its own services address.
    private val fetcher = object : FileFetcher<ZensaBexConfigDto> {
        override fun fetch(url: String, forceDownload: Boolean): ZensaBexConfigDto? =
            ZensaBexConfigDto(0, emptyMap(), url.substringBefore("apps/") + "advisor", "", emptyList(), emptyMap())
    }

    @Test
    fun `the services address comes from the config of the current environment`() {
        val local = PublicFilesLocalDataSource(MapCacheStore(), object : PublicFilesHostProvider {
            override fun getPublicFilesEnvironments() = arrayOf(production, test)
        })
        val repository = ZensaBexConfigRepository(ZensaBexConfigSource(AssetFileReader(context, null), fetcher, FileClient(context)))
        val provider = ZensaBexBaseUrlProviderFactory.create({ repository }, { local }).get()

        assertEquals("https://pro.example/advisor", provider.getIdentifier())
        local.saveEnvironment(test)
        assertEquals("https://test.example/advisor", provider.getIdentifier())
    }
}
