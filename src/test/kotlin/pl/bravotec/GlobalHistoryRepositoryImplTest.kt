package pl.bravotec

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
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

/** A receipt is downloaded from the receipt's address in the asked language; a failed download keeps its status and body. */
@RunWith(RobolectricTestRunner::class)
class GlobalHistoryRepositoryImplTest {
    private val server = MockWebServer()
    private lateinit var repository: GlobalHistoryRepository

    @Before
    fun setUp() {
        server.start()
        val service = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(GlobalHistoryService::class.java)
        val base = server.url("/").toString()
        val gateway = WebServicesUrlResolver(object : TokenProvider {
            override fun getToken(): String = base
        })
        val executor = NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>()))
        repository = GlobalHistoryRepositoryImpl(executor, service, gateway)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theReceiptIsDownloadedInTheAskedLanguage() {
        server.enqueue(MockResponse().setBody("%PDF-1.4"))

        val result = repository.fetchReceipt("R42", "pl")

        assertEquals("%PDF-1.4", String((result as Result2.Success).data))
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/omni/oneapp/api/history/receipt/R42/download", request.path)
        assertEquals("pl", request.getHeader("Accept-Language"))
    }

    @Test
    fun aFailedDownloadKeepsItsStatusAndBody() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("missing"))

        val error = (repository.fetchReceipt("R42", "pl") as Result2.Failure).error

        assertEquals(404, error.statusCode)
        assertEquals("missing", error.description)
    }
}
