package webview

import com.calnono.one.webview.model.WebViewRequest
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostRequestExecutorTest {

    @Test
    fun postsTheFormWithItsHeadersAndWrapsTheReply() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<p>ok</p>"))
        server.start()
        val response = PostRequestExecutor(OkHttpClient()).execute(
            WebViewRequest.Post(server.url("/form").toString(), "a=1&b=2", extraHeaders = mapOf("X-Token" to "t1"))
        )
        val recorded = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST", recorded.method)
        assertEquals("a=1&b=2", recorded.body.readUtf8())
        assertEquals("application/x-www-form-urlencoded", recorded.getHeader("Content-Type")?.substringBefore(";"))
        assertEquals("t1", recorded.getHeader("X-Token"))
        assertEquals("text/html", response.mimeType)
        assertEquals("utf-8", response.encoding)
        assertEquals("<p>ok</p>", response.data.reader().readText())
        server.shutdown()
    }

    @Test
    fun aFailedCallGivesAnEmptyBodyWithoutMimeType() {
        val response = PostRequestExecutor(OkHttpClient()).execute(WebViewRequest.Post("http://127.0.0.1:1/none"))
        assertNull(response.mimeType)
        assertEquals(0, response.data.readBytes().size)
    }
}
