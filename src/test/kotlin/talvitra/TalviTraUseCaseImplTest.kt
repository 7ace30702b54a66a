package talvitra

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.talvitra.dto.TalviTra
import com.calnono.one.pl.data.remote.talvitra.dto.TalviTraResponseDto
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
 * The TalviTra call posts to the click-to-call address: a success hands back the body, a failure
 * keeps the server's status and text.
 */
@RunWith(RobolectricTestRunner::class)
class TalviTraUseCaseImplTest {
    private val server = MockWebServer()
    private lateinit var useCase: TalviTraUseCaseImpl

    @Before
    fun setUp() {
        server.start()
        val service = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TalviTraService::class.java)
        val base = server.url("/").toString()
        val gateway = WebServicesUrlResolver(object : TokenProvider {
            override fun getToken(): String = base
        })
        val context = ApplicationProvider.getApplicationContext<Context>()
        useCase = TalviTraUseCaseImpl(
            NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(context)), gateway, service
        )
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun successReturnsTheBody() {
        server.enqueue(MockResponse().setBody("""{"talviTra":{"talviTraId":"T-1"}}"""))

        assertEquals(Result2.Success(TalviTraResponseDto(TalviTra("T-1"))), useCase.execute())
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/omni/oneapp/api/click2call/assistance/click_to_call", request.path)
    }

    @Test
    fun failureKeepsStatusAndText() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("busy"))

        val error = (useCase.execute() as Result2.Failure).error
        assertEquals(500, error.statusCode)
        assertEquals("busy", error.description)
    }
}
