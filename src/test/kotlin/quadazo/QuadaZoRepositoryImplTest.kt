package quadazo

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The limits annex is asked for by its agreement signature and only its document text comes back. */
@RunWith(RobolectricTestRunner::class)
class QuadaZoRepositoryImplTest {
    private val server = MockWebServer().apply { start() }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
    private val repository = QuadaZoRepositoryImpl(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        retrofit.create(LimitsService::class.java),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun annexContentIsTheDocumentTextOfTheSignedAgreement() {
        server.enqueue(MockResponse().setBody("""{"docContent":"Annex text"}"""))

        val content = (repository.getAnnexContent("SIG-1") as Result2.Success).data

        assertEquals("Annex text", content)
        assertTrue(server.takeRequest(30, TimeUnit.SECONDS)!!.path!!.endsWith("?agrSignature=SIG-1"))
    }
}
