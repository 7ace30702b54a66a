/*
 * Sends real Retrofit calls to a local mock server through the services executor, with a
 * connectivity check that always passes. A 2xx answer becomes a success holding the status and the
 * raw body. An error status becomes a failure holding the status and the body as its description.
 * A dropped connection surfaces as a thrown service exception instead of a failure.
 */
package app.network

import app.core.result.Result2
import com.calnono.one.domain.error.exception.ServiceException
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET

class RetrofitServicesExecutorTest {

    private interface Api {
        @GET("accounts")
        fun accounts(): Call<ResponseBody>
    }

    private val server = MockWebServer()
    private val api = Retrofit.Builder().baseUrl(server.url("/")).build().create(Api::class.java)
    /**
     * The check returns normally, so every request reaches the server.
     */
    private val executor = RetrofitServicesExecutor(object : connectivity2.ConnectivityChecker {
        override fun checkConnectivity() = Unit
    })

    @After
    fun stop() = server.shutdown()

    @Test
    fun successfulCallIsSuccessAndErrorStatusIsFailureWithItsBody() {
        server.enqueue(MockResponse().setBody("ok"))
        // Answers are served in enqueue order, so the first call gets 200 and the second gets 500.
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))

        val ok = executor.execute(RetrofitServiceRequest(api.accounts())) as Result2.Success
        assertEquals(200, ok.data.statusCode)
        assertEquals("ok", ok.data.data!!.string())

        val failed = executor.execute(RetrofitServiceRequest(api.accounts())) as Result2.Failure
        assertEquals(500, failed.error.statusCode)
        assertEquals("down", failed.error.description)
    }

    @Test(expected = ServiceException::class)
    fun droppedConnectionThrowsServiceException() {
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        executor.execute(RetrofitServiceRequest(api.accounts()))
    }
}
