package app.oap

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.oap.dto.ObbeLioDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetChallengeRequestDTO
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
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
 * The pending mobile-authorization challenges, through the remote source its factory builds over the real network
 * executor, against a loopback server: the request (with its high-security flag) is posted to the pending-challenge
 * address and the challenge with its software-token keys comes back; a refusal comes back as the executor's own
 * error, status and body kept (not mapped).
 */
@RunWith(RobolectricTestRunner::class)
class OapChallengesRepositoryImplTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
    private val source: OapChallengesSource = OapChallengesRepositoryFactory.create(
        Provider { NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())) },
        Provider { retrofit.create(OapService::class.java) },
        Provider { WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }) },
    ).get()

    @Test
    fun thePendingChallengeIsFetched() {
        server.enqueue(
            MockResponse().setBody(
                """{"authorizationId":"auth-1","challenge":"c-9","status":"PENDING",
                   "softwareTokenKeys":[{"randomKey":"rk","name":"phone","softwareTokenType":"MOBILE"}]}"""
            )
        )
        val challenges = (source.getChallenges(OapGetChallengeRequestDTO(true)) as Result2.Success).data
        assertEquals("auth-1" to "c-9", challenges.authorizationId to challenges.challenge)
        assertEquals(listOf(ObbeLioDTO("rk", "phone", "MOBILE")), challenges.softwareTokenKeys)
        val sent = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals(
            "POST /omni/oneapp/api/auth/devices/mobile-authorization/pending-challenge",
            "${sent.method} ${sent.path}",
        )
        assertEquals("""{"highSecurityRequired":true}""", sent.body.readUtf8())
    }

    @Test
    fun aRefusalKeepsTheExecutorsError() {
        server.enqueue(MockResponse().setResponseCode(403).setBody("locked"))
        val refused = source.getChallenges(OapGetChallengeRequestDTO(null)) as Result2.Failure<PolandError>
        assertEquals(403 to "locked", refused.error.statusCode to refused.error.description)
    }
}
