package topup4

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.topup.dto.reload.TopupReloadRequestDto
import com.calnono.one.pl.data.remote.topup.dto.reload.TopupReloadResponseDto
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
 * A top-up reload goes through the app's request executor to the address the web-services resolver
 * builds (the topup reload path on a local server): a success hands back the body, a gateway
 * timeout stays a Generic 504 with no message, any other failure goes through the error mapper.
 */
@RunWith(RobolectricTestRunner::class)
class TopupRepositoryImplTest {
    private val server = MockWebServer()
    private lateinit var repository: TopupRepository
    private val request = TopupReloadRequestDto(idOperator = 3, msisdn = "500600700", reloadAmount = 25)

    @Before
    fun setUp() {
        server.start()
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TopupApi::class.java)
        val base = server.url("/").toString()
        val gateway = WebServicesUrlResolver(object : TokenProvider {
            override fun getToken(): String = base
        })
        val context = ApplicationProvider.getApplicationContext<Context>()
        repository = TopupRepositoryImpl(
            NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(context)),
            gateway,
            api,
            PolandErrorMapper()
        )
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun reloadReturnsTheResult() {
        server.enqueue(MockResponse().setBody("""{"result":"OK"}"""))

        val result = repository.reload(request)

        assertEquals(Result2.Success(TopupReloadResponseDto("OK")), result)
        assertEquals("/omni/oneapp/api/topup/ws/reload", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun gatewayTimeoutIsGeneric504WithoutMessage() {
        server.enqueue(MockResponse().setResponseCode(504).setBody("timeout"))

        assertEquals(Result2.Failure(ApiError.Generic(504, "")), repository.reload(request))
    }

    @Test
    fun otherFailuresKeepTheirBody() {
        server.enqueue(MockResponse().setResponseCode(510).setBody("""{"errorCode1":11}"""))

        assertEquals(Result2.Failure(ApiError.Generic(510, """{"errorCode1":11}""")), repository.reload(request))
    }
}
