package app.expenses.data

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

/** The monthly balance is read from the monthly-turnovers address and its entries come back. */
@RunWith(RobolectricTestRunner::class)
class MonthlyBalanceRepositoryImplTest {
    private val server = MockWebServer().apply { start() }
    private val repository = MonthlyBalanceRepositoryImpl(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(BalanceApi::class.java),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun monthlyBalanceIsReadFromTheMonthlyTurnovers() {
        server.enqueue(MockResponse().setBody("""{"entries":[]}"""))

        val result = repository.fetch()

        assertEquals(emptyList<Any>(), (result as Result2.Success).data.entries)
        assertEquals("/omni/oneapp/api/pfm/turnovers/monthly", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }
}
