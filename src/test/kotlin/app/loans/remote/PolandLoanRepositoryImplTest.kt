package app.loans.remote

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A loan's history asked for by dates and amounts, and its payment schedule unwrapped from the answer. */
@RunWith(RobolectricTestRunner::class)
class PolandLoanRepositoryImplTest {
    private val server = MockWebServer()
    private lateinit var repository: PolandLoanRepositoryImpl

    @Before
    fun setUp() {
        server.start()
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(PolandLoansApi::class.java)
        val base = server.url("/").toString()
        val gateway = WebServicesUrlResolver(object : TokenProvider {
            override fun getToken(): String = base
        })
        val executor = NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>()))
        repository = PolandLoanRepositoryImpl(executor, api, gateway)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun historyIsAskedForByDatesAndTheGivenAmounts() {
        server.enqueue(MockResponse().setBody("""{"operationList":[],"summary":{}}"""))
        val result = repository.getLoanOperations("S1", "PL42", "2024-01-01", "2024-03-31", BigDecimal("10.5"), null)

        assertEquals(emptyList<Any>(), (result as Result2.Success).data.operationList)
        val url = server.takeRequest(30, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/omni/oneapp/api/history/get_by_no/S1/PL42", url.encodedPath)
        assertEquals(listOf("2024-01-01", "2024-03-31", "10.5", null, "100", "1"),
            listOf("dateFrom", "dateTo", "amountFrom", "amountTo", "operationCount", "getDirection").map { url.queryParameter(it) })
    }

    @Test
    fun theScheduleIsTakenOutOfItsWrapperAndMayBeMissing() {
        server.enqueue(MockResponse().setBody("""{"paymentSchedule":{"currency":{},"scheduleItems":[]}}"""))
        assertEquals(emptyList<Any>(), (repository.getLoanPaymentSchedule("PL42") as Result2.Success).data?.scheduleItems)
        assertEquals("/omni/oneapp/api/accounts/loan/PL42/payment-schedule", server.takeRequest(30, TimeUnit.SECONDS)!!.path)

        server.enqueue(MockResponse().setBody("{}"))
        assertNull((repository.getLoanPaymentSchedule("PL42") as Result2.Success).data)

        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        assertEquals(500, (repository.getLoanPaymentSchedule("PL42") as Result2.Failure).error.statusCode)
    }
}
