package app.blik.phonetransfer

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsError
import blik4.BlikBtsErrorEntry
import blik4.BlikBtsErrorMapper
import com.calnono.one.pl.data.remote.blik.phonetransferregisterv2.dto.PspAliasesGenerateChallengeRequestDto
import com.calnono.one.pl.data.remote.blik.phonetransferregisterv2.dto.PspAliasesRegisterRequestDto
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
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

/**
 * Registering the account for BLIK phone transfers in the PSP alias directory (the registration's remote source, built
 * by its factory, against a loopback server): a challenge is generated for the account, the account is registered and
 * can be unregistered; a refusal comes back as the BTS error with its system code.
 */
@RunWith(RobolectricTestRunner::class)
class CyveRenRegisterRepositoryTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val repository = CyveRenRegisterRepositoryFactory.createRepository(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(CyveRenRegisterApi::class.java),
        BlikBtsErrorMapper(Gson()),
    )

    @Test
    fun theAccountGetsAChallengeIsRegisteredAndCanBeUnregistered() {
        server.enqueue(MockResponse().setBody("""{"challenge":"ch-1"}"""))
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(204))

        assertEquals(Result2.Success("ch-1"), repository.generateChallenge(PspAliasesGenerateChallengeRequestDto("PL61109010140000071219812874")))
        assertEquals(Result2.Success(Unit), repository.registerPspAliases(PspAliasesRegisterRequestDto("PL61109010140000071219812874")))
        assertEquals(Result2.Success(Unit), repository.unregister())

        val challenge = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/omni/oneapp/api/bts/v1/mobile/pspaliases/challenge/generate", challenge.path)
        assertEquals("""{"accountNo":"PL61109010140000071219812874"}""", challenge.body.readUtf8())
        assertEquals("/omni/oneapp/api/bts/v1/mobile/pspaliases/register", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
        val unregister = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST" to "/omni/oneapp/api/bts/v1/mobile/pspaliases/unregister", unregister.method to unregister.path)
    }

    @Test
    fun aRefusalIsTheBtsErrorWithItsSystemCode() {
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"errors":[{"errorCode":"17","message":"PSP_ALIAS","description":"taken"}]}"""))
        assertEquals(
            Result2.Failure(BlikBtsError(422, listOf(BlikBtsErrorEntry("17", "ALIAS", "PSP_ALIAS", "taken")))),
            repository.registerPspAliases(PspAliasesRegisterRequestDto("PL61")),
        )
    }
}
