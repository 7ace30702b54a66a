package blik.settings2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsErrorMapper
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikBeforeLoginChallengeRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikBeforeLoginStateRequestDto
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

/** The BLIK settings calls go to their own BTS addresses; a challenge comes back bare, a refusal as BTS errors. */
@RunWith(RobolectricTestRunner::class)
class BlikSettingsRepositoryTest {
    private val server = MockWebServer().apply { start() }
    private val repository = BlikSettingsRepository(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(BlikSettingsApi::class.java),
        BlikBtsErrorMapper(Gson()),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theBeforeLoginChallengeIsAskedAtItsAddressAndComesBackBare() {
        server.enqueue(MockResponse().setBody("""{"challenge":"C-123"}"""))

        assertEquals(Result2.Success("C-123"), repository.requestBeforeLoginChallenge(BlikBeforeLoginChallengeRequestDto(true)))
        assertEquals("/omni/oneapp/api/bts/v1/mobile/settings/user/blikbeforelogin/challenge/generate", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun aRefusedStateChangeComesBackAsBtsErrors() {
        server.enqueue(MockResponse().setResponseCode(400)
            .setBody("""{"errors":[{"errorCode":"E1","message":"BTS_42","description":"refused"}]}"""))

        val error = (repository.updateBeforeLoginState(BlikBeforeLoginStateRequestDto(true)) as Result2.Failure).error
        assertEquals(400, error.statusCode)
        assertEquals("42", error.errors.single().systemCode)
    }
}
