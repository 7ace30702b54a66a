package blik4

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.oap.OapAuthorizationIdService
import com.calnono.flame.testing.fake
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

/**
 * The authorization-id call goes through the app's request executor against a local server: a
 * success hands back the decoded id, and a failed response becomes ApiError.Generic with the
 * status code and the error body (PolandErrorMapper).
 */
@RunWith(RobolectricTestRunner::class)
class BlikAuthorizationIdRepositoryTest {
    private val server = MockWebServer()
    private lateinit var repository: BlikAuthorizationIdRepository
    private val request = OapRequestAuthorizationIdDTO(notificationSchemaId = 5, challenge = "c1")

    @Before
    fun setUp() {
        server.start()
        val service = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OapAuthorizationIdService::class.java)
        // Only the address the repository asks for is answered; any other gateway call fails.
        val gateway = fake<BankingGateway> { name, _ ->
            if (name == "getPaymentList") server.url("/oap/authorization").toString()
            else throw UnsupportedOperationException(name)
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        repository = BlikAuthorizationIdRepository(
            NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(context)),
            service,
            gateway,
            PolandErrorMapper()
        )
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun successReturnsTheAuthorizationId() {
        server.enqueue(MockResponse().setBody("""{"authorizationId":42,"expirationTime":"2026-12-15T10:00:00"}"""))

        val result = repository.getAuthorizationId(request)

        assertEquals(Result2.Success(OapAuthorizationIdDTO(42, "2026-12-15T10:00:00")), result)
        assertEquals("/oap/authorization", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun failedResponseBecomesGenericErrorWithStatusAndBody() {
        server.enqueue(MockResponse().setResponseCode(409).setBody("""{"errorCode":"LIMIT"}"""))

        val result = repository.getAuthorizationId(request)

        assertEquals(Result2.Failure(ApiError.Generic(409, """{"errorCode":"LIMIT"}""")), result)
    }
}
