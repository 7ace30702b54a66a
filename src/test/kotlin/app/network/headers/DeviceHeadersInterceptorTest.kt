package app.network.headers

import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceHeadersInterceptorTest {

    @Test
    fun `every request carries the device agent, the app version and a fresh correlation id`() {
        val server = MockWebServer().apply { enqueue(MockResponse()); enqueue(MockResponse()); start() }
        val client = OkHttpClient.Builder()
            .addInterceptor(DeviceHeadersInterceptor(ApplicationProvider.getApplicationContext())).build()
        repeat(2) { client.newCall(Request.Builder().url(server.url("/")).build()).execute().close() }
        val first = server.takeRequest(30, TimeUnit.SECONDS)!!
        val second = server.takeRequest(30, TimeUnit.SECONDS)!!
        server.shutdown()

        assertTrue(first.getHeader("X-Mobile-User-Agent")!!.startsWith("AD|"))
        assertEquals(first.getHeader("X-Application-Version"), second.getHeader("X-Application-Version"))
        assertNotEquals(first.getHeader("X-Correlation-Id"), second.getHeader("X-Correlation-Id"))
    }
}
