package evtarel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsErrorMapper
import com.calnono.one.pl.data.remote.blik.codev2.dto.TransactionCommonRequestDto
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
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

/** A trusted-device BLIK transaction is confirmed at the BTS confirm address with its three device headers. */
@RunWith(RobolectricTestRunner::class)
class EvtaRelRepositoryTest {
    private val server = MockWebServer().apply { start() }
    private val repository = EvtaRelRepository(
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(EvtaRelApi::class.java),
        BlikBtsErrorMapper(Gson()),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aTrustedDeviceTransactionIsConfirmedWithItsDeviceHeaders() {
        server.enqueue(MockResponse().setBody("""{"postingDate":null,"postingId":1}"""))

        val result = repository.postTrustedDeviceTransaction("P", "T", "A", TransactionCommonRequestDto("2026-01-01", 7L))

        assertTrue(result is Result2.Success)
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/omni/oneapp/api/bts/v1/mobile/transactions/confirm", request.path)
        assertEquals(listOf("P", "T", "A"), listOf("X-Trusted-Device-Parameters", "X-Trusted-Device-Time", "X-Trusted-Device-App-Id").map { request.getHeader(it) })
    }
}
