/*
 * Builds the blacklist source through its generated factory from working parts: an environment
 * list, an asset reader, an HTTP fetcher that parses the blacklist JSON, and a file client. The
 * loopback server answers its queued bodies in order, one per request. A read served from the
 * cache therefore returns the first body again, while a fresh fetch returns the next one. The
 * recorded path and the request count then show where the source fetched from and how many times.
 */
package app.devicesecurity

import androidx.test.core.app.ApplicationProvider
import app.assets.AssetFileReader
import app.cache2.MapCacheStore
import app.serialization.GsonResponseConverter
import app.storage3.FileClient
import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO
import com.calnono.one.pl.data.feature.security.dto.AppsBlacklistDTO
import com.google.gson.Gson
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import publicfiles.DateRepositoryFactory
import publicfiles.HttpFileFetcher
import publicfiles2.PublicFilesHostProvider
import publicfiles2.PublicFilesLocalDataSource
import java.util.concurrent.TimeUnit

/**
 * The list of apps the device check treats as dangerous, as its factory builds the source, from the public files of
 * the current environment (a loopback server): it is fetched from apps/SAN/blacklist.json once and then kept; after
 * the cache is cleared the next read fetches it again.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteBlacklistSourceTest {

    /**
     * The server is started while the test instance is built, so its address exists when the
     * environment is created, and it is shut down after each test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theBlacklistIsFetchedOnceAndAgainAfterTheCacheIsCleared() {
        // The first body lists one package and the second lists two. If the second read fetched
        // again, it would get the second body, `again` would differ from `first`, and the count
        // would be three.
        server.enqueue(MockResponse().setBody("""{"blacklistedPackages":[{"name":"com.spy.remote","sign":"AB12"}]}"""))
        server.enqueue(MockResponse().setBody("""{"blacklistedPackages":[{"name":"com.spy.remote","sign":"AB12"},{"name":"com.rat.app","sign":"CD34"}]}"""))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val environments = PublicFilesLocalDataSource(MapCacheStore(), object : PublicFilesHostProvider {
            // The only environment points at the server's /files/ path, so the blacklist's
            // relative path resolves beneath it.
            override fun getPublicFilesEnvironments() = arrayOf(PublicFilesEnvironmentDTO("PRO", server.url("/files/").toString(), false))
        })
        // Each Provider lambda returns its object when the factory asks for it; `environments` is
        // the same instance on every call.
        val source = RemoteBlacklistSourceFactory.create(
            Provider { environments },
            Provider { AssetFileReader(null, null) },
            Provider { HttpFileFetcher(GsonResponseConverter(Gson(), AppsBlacklistDTO::class.java), DateRepositoryFactory.provide(context), OkHttpClient()) },
            Provider { FileClient(context) },
        ).get()

        val first = source.blacklistedPackages.map { it.packageName }
        val again = source.blacklistedPackages.map { it.packageName }
        source.clearCache()
        val afterClearing = source.blacklistedPackages.map { it.packageName }

        assertEquals(listOf("com.spy.remote"), first)
        assertEquals(first, again)
        assertEquals(listOf("com.spy.remote", "com.rat.app"), afterClearing)
        // takeRequest returns the earliest recorded request, or null after five seconds, in which
        // case the !! fails the test.
        assertEquals("/files/apps/SAN/blacklist.json", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // Exactly two fetches happen: one before the cache is cleared and one after it.
        assertEquals(2, server.requestCount)
    }
}
