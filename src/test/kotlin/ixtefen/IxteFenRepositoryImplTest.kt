package ixteFen

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.ixteFen.dto.IxteFenRequestDto
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sending a ZUS transfer through its remote repository (built by its factory over the real network executor) to a
 * loopback server: the transfer goes to the domestic-transfer address with the three trusted-device headers in their
 * places; the answer's body is not needed, and a refusal comes back with its status and body.
 */
@RunWith(RobolectricTestRunner::class)
class IxteFenRepositoryImplTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val repository = IxteFenRepositoryFactory.newInstance(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(IxteFenService::class.java),
        PolandErrorMapper(),
    )

    private val transfer = IxteFenRequestDto(
        TransferAmountDTO(BigDecimal("120.50"), "PLN"),
        TransferAccountDTO("PL61109010140000071219812874"),
        TransferAccountDTO("PL83600000020260000000000000"),
        SignDataDTO(1),
        "ZUS contribution",
        TransactionType.ONEAPP_ZUS_TRANSACTION,
        TransferType.ZUS,
        null,
    )

    @Test
    fun theTransferIsPostedWithTheTrustedDeviceHeaders() {
        server.enqueue(MockResponse().setBody("{}"))
        assertEquals(Result2.Success(Unit), repository.requestTransfer("params", "time", "app-1", transfer, "JAN"))

        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST /omni/oneapp/api/transactions/domestic/create/accepted", "${request.method} ${request.path}")
        assertEquals(
            listOf("params", "time", "app-1"),
            listOf("X-Trusted-Device-Parameters", "X-Trusted-Device-Time", "X-Trusted-Device-App-Id").map { request.getHeader(it) },
        )
        val body = request.body.readUtf8()
        assertTrue(body, body.contains(""""type":"ONEAPP_ZUS_TRANSACTION"""") && body.contains(""""transferType":"ZUS""""))
        assertTrue(body, body.contains(""""debitAmountData":{"amount":120.50,"currency":"PLN"}"""))
    }

    @Test
    fun aRefusalComesBackWithItsStatusAndBody() {
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"errorCode":"LIMIT"}"""))
        assertEquals(
            Result2.Failure(ApiError.Generic(422, """{"errorCode":"LIMIT"}""")),
            repository.requestTransfer("params", "time", "app-1", transfer, "JAN"),
        )
    }
}
