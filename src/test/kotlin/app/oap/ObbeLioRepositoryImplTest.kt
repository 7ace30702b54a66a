package app.oap

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Mobile authorization: a push is asked for with a challenge, then polled until the server confirms it with 200. */
@RunWith(RobolectricTestRunner::class)
class ObbeLioRepositoryImplTest {
    private val server = MockWebServer()
    private lateinit var repository: ObbeLioRepositoryImpl

    @Before
    fun setUp() {
        server.start()
        val service = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(OapService::class.java)
        val base = server.url("/").toString()
        val gateway = WebServicesUrlResolver(object : TokenProvider {
            override fun getToken(): String = base
        })
        val executor = NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>()))
        repository = ObbeLioRepositoryImpl(executor, service, gateway, PolandErrorMapper())
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun authorizationIsAskedForAndCountsAsConfirmedOnlyOn200() {
        server.enqueue(MockResponse().setBody("""{"authorizationId":77,"expirationTime":"2024-05-01T10:00:00"}"""))
        val asked = repository.getAuthorizationId(OapRequestAuthorizationIdDTO(notificationSchemaId = 3, challenge = "12345678"))
        assertEquals(Result2.Success(OapAuthorizationIdDTO(77, "2024-05-01T10:00:00")), asked)
        assertEquals("12345678", Regex("\"challenge\":\"(\\d+)\"").find(server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8())?.groupValues?.get(1))

        server.enqueue(MockResponse().setResponseCode(202))
        assertEquals(Result2.Success(false), repository.isAuthorizationValid("77"))
        assertEquals("/omni/oneapp/api/auth/devices/mobile-authorization/is-confirmed/77", server.takeRequest(30, TimeUnit.SECONDS)!!.path)

        server.enqueue(MockResponse().setResponseCode(200))
        assertEquals(Result2.Success(true), repository.isAuthorizationValid("77"))
    }

    @Test
    fun aRefusedRequestKeepsItsStatusAndBody() {
        server.enqueue(MockResponse().setResponseCode(409).setBody("busy"))
        val error = (repository.getAuthorizationId(OapRequestAuthorizationIdDTO(notificationSchemaId = 3, challenge = "1")) as Result2.Failure).error
        assertEquals(ApiError.Generic(errorCode = 409, description = "busy"), error)
    }
}
