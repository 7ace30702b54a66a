package web.fetch

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The web resource loader fetches bytes (an error status gives an empty body, not a failure),
 * posts forms, and decodes base64, failing on text that is not base64.
 */
@RunWith(RobolectricTestRunner::class)
class ResourceLoaderTest {
    private val server = MockWebServer()
    private val loader = ResourceLoader(OkHttpClient())

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun fetchesBytesAndPostsForms() {
        server.enqueue(MockResponse().setBody("logo"))
        server.enqueue(MockResponse().setResponseCode(404).setBody("missing"))
        server.enqueue(MockResponse().setBody("ok"))

        val fetched = loader.fetchBytes(server.url("/logo.png").toString())
        assertTrue(fetched.isSuccess)
        assertEquals("logo", String(fetched.responseData!!))

        val missing = loader.fetchBytes(server.url("/missing.png").toString())
        assertTrue(missing.isSuccess)
        assertEquals(0, missing.responseData!!.size)

        val posted = loader.postForm(server.url("/form").toString(), mapOf("amount" to "12.50"))
        assertEquals("ok", String(posted.responseData!!))
        server.takeRequest(30, TimeUnit.SECONDS)!!
        server.takeRequest(30, TimeUnit.SECONDS)!!
        val form = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST", form.method)
        assertEquals("amount=12.50", form.body.readUtf8())
    }

    @Test
    fun decodesBase64AndRejectsOtherText() {
        assertArrayEquals("hi".toByteArray(), loader.decodeBase64("aGk=").responseData)
        assertFalse(loader.decodeBase64("not base64!").isSuccess)
    }
}
