package app.zensabex

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.MediumTypeDto
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.context.ZensaBexContextDto
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.context.ZensaBexEncryptedContextDto
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The online advisor's encrypted context, through the repository its factory builds over the real network executor,
 * against a loopback server: the contact's context is posted (medium as its one-letter code, the eKYC id under its
 * own field name) to the advisor-context address after login and to its before-login address before, and the
 * encrypted payload comes back; a refusal is the mapped API error.
 */
@RunWith(RobolectricTestRunner::class)
class ZensaBexRepositoryImplTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
    private val repository: ZensaBexRepository = ZensaBexRepositoryImplFactory.createFactory(
        Provider { NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())) },
        Provider { WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }) },
        Provider { retrofit.create(ZensaBexApi::class.java) },
        Provider { retrofit.create(ZensaBexBeforeLoginApi::class.java) },
        Provider { PolandErrorMapper() },
    ).get()

    private val context = ZensaBexContextDto("https://advisor", "contact", MediumTypeDto.VIDEO, "Loan", "fe-1", null, "ekyc-7")

    @Test
    fun theContextIsPostedAndItsEncryptedFormComesBack() {
        server.enqueue(MockResponse().setBody("""{"pdata":"x1y2"}"""))
        assertEquals(Result2.Success(ZensaBexEncryptedContextDto("x1y2")), repository.getContext(context))
        val sent = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST /omni/oneapp/api/auth/virtualadvisor/context", "${sent.method} ${sent.path}")
        val body = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        assertEquals("V", body["productName"].asString)
        assertEquals("ekyc-7", body["ekycProcessID"].asString)

        server.enqueue(MockResponse().setBody("""{"pdata":"z3"}"""))
        assertEquals(Result2.Success(ZensaBexEncryptedContextDto("z3")), repository.getContextBeforeLogin(context))
        assertEquals("/omni/oneapp/api/auth/virtualadvisor/context/before-login", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun aRefusalIsTheMappedApiError() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        assertEquals(Result2.Failure(ApiError.Generic(500, "down")), repository.getContextBeforeLogin(context))
    }
}
