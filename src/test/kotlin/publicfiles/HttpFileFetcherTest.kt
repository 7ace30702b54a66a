/*
 * Runs an HttpFileFetcher against a loopback MockWebServer loaded with six canned responses. The
 * server hands them out strictly in order, one per request the fetcher makes. Five fetches follow
 * in a row, the first three unforced and the last two forced. The test then checks both the parsed
 * results and the HTTP method of each recorded request, so the queue order must match the request
 * sequence exactly.
 */
package publicfiles

import androidx.test.core.app.ApplicationProvider
import app.serialization.GsonResponseConverter
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A public file (loopback server) is downloaded only when the server's copy is newer than the one fetched before, unless forced. */
@RunWith(RobolectricTestRunner::class)
class HttpFileFetcherTest {

    data class Config(val version: Int)

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun file(version: Int, modified: String) =
        MockResponse().setBody("""{"version":$version}""").setHeader("Last-Modified", modified)

    @Test
    fun aFileIsDownloadedAgainOnlyWhenTheServerHasANewerOne() {
        val fetcher = HttpFileFetcher(GsonResponseConverter<Config>(Gson(), Config::class.java),
            DateRepositoryFactory.provide(ApplicationProvider.getApplicationContext()), OkHttpClient())
        val url = server.url("/apps/config.json").toString()
        val monday = "Mon, 07 Dec 2026 10:00:00 GMT"
        val tuesday = "Tue, 08 Dec 2026 10:00:00 GMT"
        /**
         * Trace: the first fetch has no earlier date, so it GETs version 1. The second only sends
         * HEAD, sees the same Last-Modified and gives null. The third sends HEAD, sees a later
         * Last-Modified and follows with a GET that takes version 2.
         */
        server.enqueue(file(1, monday))
        server.enqueue(MockResponse().setHeader("Last-Modified", monday))
        server.enqueue(MockResponse().setHeader("Last-Modified", tuesday))
        server.enqueue(file(2, tuesday))
        server.enqueue(file(3, tuesday))
        /**
         * The second forced fetch gets this 500, and the expected result for it is null.
         */
        server.enqueue(MockResponse().setResponseCode(500))

        val results = listOf(fetcher.fetch(url, false), fetcher.fetch(url, false), fetcher.fetch(url, false),
            fetcher.fetch(url, true), fetcher.fetch(url, true))

        assertEquals(listOf(Config(1), null, Config(2), Config(3), null), results)
        /**
         * With the one-second timeout, takeRequest returns null when fewer requests arrived, so a
         * missing request shows up as null in the list.
         */
        assertEquals(listOf("GET", "HEAD", "HEAD", "GET", "GET", "GET"), (1..6).map { server.takeRequest(1, TimeUnit.SECONDS)?.method })
    }
}
