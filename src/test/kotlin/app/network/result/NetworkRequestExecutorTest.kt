/*
 * Drives the default network request executor with Retrofit calls to a loopback mock server, using
 * Gson conversion. A 2xx answer becomes a success with the converted body and the status. A
 * non-2xx answer becomes a failure whose description is the raw error body. A body that Gson
 * cannot convert throws a service exception carrying the request URL. A failing connectivity check
 * throws before the call is sent.
 */
package app.network.result

import app.core.result.Result2
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import connectivity2.ConnectivityChecker
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class NetworkRequestExecutorTest {

    data class Balance(val amount: Int)

    interface BalanceApi {
        @GET("omni/oneapp/api/balance")
        fun balance(): Call<Balance>
    }

    private val server = MockWebServer()
    private lateinit var api: BalanceApi
    private val online = object : ConnectivityChecker {
        override fun checkConnectivity() = Unit
    }

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, and the base URL is read from the started
        // server afterwards.
        server.start(java.net.InetAddress.getLoopbackAddress(), 0)
        api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BalanceApi::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun successfulResponseBecomesSuccessWithBodyAndCode() {
        server.enqueue(MockResponse().setResponseCode(200).setBody("{\"amount\":42}"))

        val result = NetworkRequestExecutor.DefaultNetworkRequestExecutor(online).execute(api.balance())

        val response = (result as Result2.Success).data
        assertEquals(Balance(42), response.optData)
        assertEquals(200, response.statusCode)
    }

    @Test
    fun errorResponseBecomesFailureCarryingTheErrorBody() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("not here"))

        val result = NetworkRequestExecutor.DefaultNetworkRequestExecutor(online).execute(api.balance())

        val error = (result as Result2.Failure).error
        assertEquals("not here", error.description)
        assertEquals(404, error.statusCode)
    }

    @Test
    fun malformedJsonThrowsServiceExceptionWithTheRequestUrl() {
        // A string where an int field is expected makes Gson conversion fail, even though the
        // status is 200.
        server.enqueue(MockResponse().setResponseCode(200).setBody("{\"amount\":\"many\"}"))

        try {
            NetworkRequestExecutor.DefaultNetworkRequestExecutor(online).execute(api.balance())
            // Reaching this line means no exception was thrown, which fails the test.
            fail("expected ServiceException")
        } catch (e: ServiceException) {
            assertTrue(e.url!!.endsWith("/omni/oneapp/api/balance"))
        }
    }

    @Test(expected = NetworkException::class)
    fun offlineCheckThrowsBeforeAnyRequestIsSent() {
        val offline = object : ConnectivityChecker {
            // The connectivity check is the only failure source here, so the executor has to call
            // it before executing the request.
            override fun checkConnectivity() = throw NetworkException("offline")
        }
        // The finally block runs while the expected exception propagates, confirming that the
        // server saw zero requests.
        try {
            NetworkRequestExecutor.DefaultNetworkRequestExecutor(offline).execute(api.balance())
        } finally {
            assertEquals(0, server.requestCount)
        }
    }
}
