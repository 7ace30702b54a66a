package app.auth.interceptor

import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Calls carry the session's token; after a 401 the call is sent again with the token the session holds now. */
class AuthenticatedInterceptorTest {
    private val server = MockWebServer().apply { start() }
    private val sessions = ArrayDeque<AuthenticateDTO?>()

    private fun token(value: String) = AuthenticateDTO(value, "c", false, 0, 0, false, "Bearer", 1, 1)

    private fun call(): Int {
        val client = OkHttpClient.Builder().addInterceptor(AuthenticatedInterceptor(object : SessionLocalDataSource {
            override fun authenticate() = sessions.removeFirst()
        })).build()
        return client.newCall(Request.Builder().url(server.url("/pg")).build()).execute().use { it.code }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun expiredTokenIsRetriedWithTheRefreshedOne() {
        sessions += listOf(token("old"), token("new"))
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("{}"))

        assertEquals(200, call())
        assertEquals("Bearer old", server.takeRequest(30, TimeUnit.SECONDS)!!.getHeader("Authorization"))
        assertEquals("Bearer new", server.takeRequest(30, TimeUnit.SECONDS)!!.getHeader("Authorization"))
    }

    @Test
    fun withoutSessionTheCallGoesOutWithoutToken() {
        sessions += null
        server.enqueue(MockResponse().setBody("{}"))

        assertEquals(200, call())
        assertNull(server.takeRequest(30, TimeUnit.SECONDS)!!.getHeader("Authorization"))
    }
}
