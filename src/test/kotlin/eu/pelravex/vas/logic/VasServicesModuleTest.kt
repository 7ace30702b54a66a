/*
 * Builds a Retrofit instance with VasServicesModule's Moshi against a local MockWebServer and gets
 * a service through the module's rest communication. One call then runs through the module's
 * request executor. The test waits for the event the executor posts and checks its HTTP status and
 * decoded body.
 */
package eu.pelravex.vas.logic

import android.os.Looper
import com.dorrebex.android.restcommunication.results.HttpStatusEvent
import com.dorrebex.android.restcommunication.results.ResultEvent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VasServicesModuleTest {

    /**
     * A one-endpoint API used only here, whose body decodes to a plain map.
     */
    interface OffersApi {
        @GET("offers")
        fun offers(): Call<Map<String, Any>>
    }

    /**
     * The server starts when the test instance is created and is shut down after the test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun callOffers(): ResultEvent<*>? {
        val module = VasServicesModule()
        val retrofit = Retrofit.Builder().baseUrl(server.url("/gateway/"))
            .addConverterFactory(MoshiConverterFactory.create(module.createMoshi())).build()
        // The service is obtained through the module's rest communication rather than straight
        // from Retrofit.
        val api = module.createRestCommunication(retrofit).getService(OffersApi::class.java)
        var event: ResultEvent<*>? = null
        // The callback only stores the event it receives.
        module.createRequestExecutor(retrofit, module.createRestSpec()).execute(api.offers()) { event = it }
        // Blocks for up to five seconds until the server has received the request, before polling
        // for the event.
        server.takeRequest(5, TimeUnit.SECONDS)
        // the call runs on the worker pool; its event is posted to the main thread
        for (i in 0 until 50) {
            // Idling the main looper runs any posted callback. The loop polls up to 50 times with
            // 20 ms sleeps, about one second, and the method returns null if nothing arrives.
            shadowOf(Looper.getMainLooper()).idle()
            if (event != null) break
            Thread.sleep(20)
        }
        return event
    }

    @Test
    fun executorRunsTheServiceCallAndDeliversItsEventOnTheMainThread() {
        server.enqueue(MockResponse().setBody("""{"name":"Cinema"}"""))
        val event = callOffers()!!
        // The event must be an HttpStatusEvent carrying status 200.
        assertEquals(200, (event as HttpStatusEvent).httpStatus)
        // Moshi decodes the JSON object into a map with the string value intact.
        assertEquals(mapOf("name" to "Cinema"), event.result)
    }
}
