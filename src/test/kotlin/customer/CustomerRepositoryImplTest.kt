package customer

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The customer is loaded with its contexts and the server's date; a failure keeps its status. */
@RunWith(RobolectricTestRunner::class)
class CustomerRepositoryImplTest {
    private val server = MockWebServer().apply { start() }
    private val repository = CustomerRepositoryImpl(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(CustomerApi::class.java),
        WebServicesUrlResolver(object : TokenProvider {
            override fun getToken(): String = server.url("/").toString()
        })
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun customerComesWithTheServerDate() {
        server.enqueue(MockResponse().setBody("{\"cif\":7,\"firstName\":\"Anna\"}").setHeader("Date", "Tue, 02 Jan 2024 10:00:00 GMT"))

        val data = (repository.loadCustomer(true) as Result2.Success).data

        assertEquals("Anna", data.customerDTO.firstName)
        assertEquals(1704189600000L, data.responseServerDate?.time)
        assertEquals("/omni/oneapp/api/customers/individual?includeContexts=true", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun failedLoadKeepsItsStatus() {
        server.enqueue(MockResponse().setResponseCode(503).setBody("down"))

        assertEquals(503, (repository.loadCustomer(false) as Result2.Failure).error.statusCode)
    }
}
