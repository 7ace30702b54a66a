package app.rest

import com.dorrebex.android.restcommunication.results.ResponseEvent
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import java.util.concurrent.Executor

class RestCallAdapterTest {

    class User(val name: String? = null)
    class ApiError(val code: String? = null)

    interface UsersApi {
        @GET("users/{id}")
        fun user(@Path("id") id: String): Call<User>
    }

    private val server = MockWebServer()
    private val logged = mutableListOf<Exception>()
    private lateinit var api: UsersApi
    private lateinit var adapter: RestCallAdapter

    @Before
    fun setUp() {
        server.start()
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        api = retrofit.toServiceFactory().getService(UsersApi::class.java)
        val direct = Executor { it.run() }
        val bodyTypes = MappedBodyTypes(listOf(BeanDefinition2(404, "GET", Regex("users/.*"), ApiError::class.java)))
        adapter = RestCallAdapter(retrofit, bodyTypes, direct, direct) { logged.add(it) }
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun call(id: String): ResponseEvent<*> {
        var event: ResponseEvent<*>? = null
        adapter.execute(api.user(id)) { event = it }
        return event!!
    }

    @Test
    fun okResponseCarriesParsedBodyAndStatus() {
        server.enqueue(MockResponse().setResponseCode(200).setBody("""{"name":"Ala"}"""))

        val event = call("7")

        assertEquals("Ala", (event.result as User).name)
        assertEquals(200, event.httpStatus)
        assertNull(event.nonOkResult)
        assertTrue(event.url!!.endsWith("/api/users/7"))
        assertEquals("/api/users/7", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun errorStatusIsParsedIntoTheMappedBodyType() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"code":"NO_USER"}"""))

        val event = call("8")

        assertNull(event.result)
        assertEquals(404, event.httpStatus)
        assertEquals("NO_USER", (event.nonOkResult as ApiError).code)
    }

    @Test
    fun errorStatusWithoutMappingCarriesOnlyTheStatus() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"code":"BOOM"}"""))

        val event = call("9")

        assertNull(event.result)
        assertNull(event.nonOkResult)
        assertEquals(500, event.httpStatus)
    }

    @Test
    fun brokenConnectionIsReportedAsExceptionAndLogged() {
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        val event = call("10")

        assertNotNull(event.exception)
        assertNull(event.httpStatus)
        assertEquals(listOf(event.exception), logged)
    }
}
