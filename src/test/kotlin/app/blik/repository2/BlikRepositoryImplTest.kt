package app.blik.repository2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.domain.blik.BlikLimitError
import app.domain.blik.TransactionCommonRequestModel
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import blik4.BlikBtsErrorMapper
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.blik.domain.usecase.codev2.ConfirmBtsTransactionParams
import com.calnono.one.pl.blik.domain.usecase.codev2.ConfirmBtsTransactionUseCase
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
import evtarel.EvtaRelApi
import evtarel.EvtaRelRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** BTS confirmation through the real BLIK repository: a refused confirmation maps its limit code and releases the alias. */
@RunWith(RobolectricTestRunner::class)
class BlikRepositoryImplTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aRefusedConfirmationReportsTheLimitAndReleasesTheAlias() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(520).setBody("""{"errors":[{"errorCode":"48","message":"BTS_48","description":null}]}"""))
        server.enqueue(MockResponse().setBody("""{"postingDate":null,"postingId":1,"status":"TRN_STATE_REJECTED"}"""))
        val remote = EvtaRelRepository(
            WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
            NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(EvtaRelApi::class.java),
            BlikBtsErrorMapper(Gson()),
        )
        val repository = RepositoryFactory.newRepository(remote, fake(), fake(), fake { _, _ -> DeviceParamsResult.Unavailable })

        val result = ConfirmBtsTransactionUseCase(repository, object : DispatcherProvider {})
            .prepare(ConfirmBtsTransactionParams("data", TransactionCommonRequestModel("2026-01-01", 7L))).single()

        assertEquals(Result2.Failure(BlikLimitError.TransactionLimitExceeded), result)
        val confirm = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/omni/oneapp/api/bts/v1/mobile/transactions/confirm", confirm.path)
        assertNull(confirm.getHeader("X-Trusted-Device-Parameters"))
        val release = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/omni/oneapp/api/bts/v1/mobile/transactions/reject", release.path)
        assertEquals("""{"trnDate":"2026-01-01","trnId":7}""", release.body.readUtf8())
    }
}
