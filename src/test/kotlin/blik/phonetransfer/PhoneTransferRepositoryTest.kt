package blik.phonetransfer

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import app.sendmoney.api.SendMoneyApi2
import blik4.BlikBtsErrorMapper
import blik4.BlikErrorMapper
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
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

/** The phone-transfer limits are read from the BTS limits address. */
@RunWith(RobolectricTestRunner::class)
class PhoneTransferRepositoryTest {
    private val server = MockWebServer().apply { start() }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
    private val repository = PhoneTransferRepository(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
        retrofit.create(PhoneTransferApi::class.java),
        retrofit.create(SendMoneyApi2::class.java),
        BlikBtsErrorMapper(Gson()),
        BlikErrorMapper(Gson()),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun transactionLimitsAreReadFromTheBtsLimitsAddress() {
        server.enqueue(MockResponse().setBody("""{"dailyLimitRemaining":150.5,"limitUsed":49.5}"""))

        val limits = (repository.fetchTransactionLimits() as Result2.Success).data

        assertEquals(BigDecimal("150.5"), limits.dailyLimitRemaining)
        assertEquals("/omni/oneapp/api/bts/v1/mobile/transactions/limits", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }
}
