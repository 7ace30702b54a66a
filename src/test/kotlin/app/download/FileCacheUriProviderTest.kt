package app.download

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A file downloaded into the cache and shared through the app's file provider; a failed download
 * gives no URI.
 */
@RunWith(RobolectricTestRunner::class)
class FileCacheUriProviderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun `the download is cached under the URL's hash with the content subtype and shared as a content URI`() {
        val bytes = byteArrayOf(1, 2, 3, 4)
        server.enqueue(MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(bytes)))
        val url = server.url("/doc").toString()

        val uri = FileCacheUriProvider().resolveUri(context, url)!!

        assertEquals("/doc", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
        assertEquals("content://${context.packageName}.fileprovider/cache/${url.hashCode()}.pdf", uri.toString())
        assertArrayEquals(bytes, File(context.cacheDir, "${url.hashCode()}.pdf").readBytes())
    }

    @Test
    fun `a response other than 200 gives no URI`() {
        server.enqueue(MockResponse().setResponseCode(404))

        assertNull(FileCacheUriProvider().resolveUri(context, server.url("/missing").toString()))
    }
}
