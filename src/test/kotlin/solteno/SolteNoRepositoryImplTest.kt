package solteno

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.errors4.PolandErrorMapper
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import app.sendmoney.api.SendMoneyApi2
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.solteno.dto.SplitAcceptRequestDto
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The split payment's remote repository (built by its factory over the real network executor) against a loopback
 * server: the accepted split transfer goes out with the trusted-device headers and ends as a bare success; the payee
 * list comes back wrapped, the account lookup carries the number and type, and a refused lookup keeps its error.
 */
@RunWith(RobolectricTestRunner::class)
class SolteNoRepositoryImplTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
    private val urls = WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() })
    private val repository = SolteNoRepositoryFactory.newInstance(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        retrofit.create(SolteNoService::class.java),
        retrofit.create(SendMoneyApi2::class.java),
        urls,
        urls,
        PolandErrorMapper(),
    )

    @Test
    fun theAcceptedSplitTransferGoesOutWithTheTrustedDeviceHeaders() {
        server.enqueue(MockResponse().setBody("{}"))
        val request = SplitAcceptRequestDto(
            TransferAmountDTO(BigDecimal("123.00"), "PLN"), TransferAmountDTO(BigDecimal("23.00"), "PLN"),
            TransferAccountDTO("PL61109010140000071219812874"), TransferAccountDTO("PL27114020040000300201355387"),
            "Invoice 7/2026", "SPLIT", null, null, SignDataDTO(1),
        )

        val result = repository.acceptSplitRequest("params", "time", "app-1", request)

        assertEquals(Result2.Success(app.common.kotlin.Unit), result)
        val sent = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST /omni/oneapp/api/transactions/domestic/create/accepted", "${sent.method} ${sent.path}")
        assertEquals(
            listOf("params", "time", "app-1"),
            listOf("X-Trusted-Device-Parameters", "X-Trusted-Device-Time", "X-Trusted-Device-App-Id").map { sent.getHeader(it) },
        )
    }

    @Test
    fun payeesComeWrappedTheAccountLookupCarriesNumberAndTypeAndARefusalKeepsItsError() {
        server.enqueue(MockResponse().setBody("""[{"alias":"Landlord","trusted":true},{"alias":"Tax office","trusted":false}]"""))
        val payees = (repository.getPolishPayeeList() as Result2.Success).data.payeeList
        assertEquals(listOf("Landlord", "Tax office"), payees.map { it.alias })
        assertEquals("/omni/oneapp/api/payees/account/filtered", server.takeRequest(30, TimeUnit.SECONDS)!!.path)

        server.enqueue(MockResponse().setBody("""[{"number":"PL61","type":"VAT"}]"""))
        assertEquals("VAT", (repository.getSplitPaymentAccounts("PL61", "85") as Result2.Success).data.single().type)
        assertEquals("/omni/oneapp/api/accounts/external/popular?accountNo=PL61&accountType=85", server.takeRequest(30, TimeUnit.SECONDS)!!.path)

        server.enqueue(MockResponse().setResponseCode(404).setBody("none"))
        val refused = repository.getSplitPaymentAccounts("PL61", "85") as Result2.Failure<PolandError>
        assertEquals(404 to "none", refused.error.statusCode to refused.error.description)
    }
}
