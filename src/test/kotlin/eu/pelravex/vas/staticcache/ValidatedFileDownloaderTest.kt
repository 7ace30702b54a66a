package eu.pelravex.vas.staticcache

import androidx.test.core.app.ApplicationProvider
import eu.pelravex.vas.matchers.Labeled
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The marketplace's static files: a copy within its EldValidFor window is served without a request; an expired one is asked for with its version, and a 400 drops it. */
@RunWith(RobolectricTestRunner::class)
class ValidatedFileDownloaderTest {

    private val server = MockWebServer().apply { start() }
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val dir = File(context.cacheDir, "static")
    private val file = object : Labeled { override fun getLabel() = "menu.json" }

    private fun downloader() = ValidatedFileDownloader<Labeled>(dir, AsyncFileMetadataStore(context), server.url("/").toString(),
        { it.label }, { it.label }, null, OkHttpClient())

    @After
    fun stop() = server.shutdown()

    @Test
    fun aFreshCopyIsServedWithoutARequest() {
        server.enqueue(MockResponse().setBody("menu").addHeader("EldVersion", "v7").addHeader("EldValidFor", "3600"))
        val first = downloader().resolve(file)
        val second = downloader().resolve(file)
        assertEquals(DownloadResult.OK, second.status)
        assertEquals("menu", File(second.value).readText())
        assertEquals(first.value, second.value)
        assertEquals(1, server.requestCount)
        assertNull(server.takeRequest(30, TimeUnit.SECONDS)!!.getHeader("EldVersion"))
    }

    @Test
    fun anExpiredCopyIsAskedForWithItsVersionAndDroppedOn400() {
        server.enqueue(MockResponse().setBody("menu").addHeader("EldVersion", "v7").addHeader("EldValidFor", "-60"))
        server.enqueue(MockResponse().setResponseCode(400))
        downloader().resolve(file)
        val second = downloader().resolve(file)
        server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("v7", server.takeRequest(30, TimeUnit.SECONDS)!!.getHeader("EldVersion"))
        assertEquals(DownloadResult.NOT_FOUND, second.status)
        assertFalse(File(dir, "menu.json").exists())
    }
}
