/*
 * Each test enqueues one response on a MockWebServer, calls one password method of the repository,
 * then inspects the single request the server recorded. The repository comes from
 * ZalvoNixRepositoryImpl_Factory, whose create takes one Provider per dependency and whose get
 * builds the instance. Those dependencies are the real network executor, a URL resolver and a
 * Retrofit LoginAuthApi both aimed at the server, and the status error mapper.
 */
package app.login.remote

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.login.error.LoginResult
import app.login.error.StatusLoginErrorMapper
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.login.dto.request.ZalvoNixHighAuthorizationRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.ZalvoNixRequestDTO
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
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
 * The new-password calls of the login's remote source, built by its factory over the real network executor against a
 * loopback server: the encrypted password is put to the password address (with the device's answer to the
 * authorization address), the body of a success is dropped, and a refusal is read by the status mapper.
 */
@RunWith(RobolectricTestRunner::class)
class ZalvoNixRemoteRepositoryTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The server field is declared first, so it has started before any of these Provider lambdas
     * can read its URL.
     */
    private val repository = ZalvoNixRepositoryImpl_Factory.create(
        Provider { NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())) },
        Provider { WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }) },
        Provider { Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(LoginAuthApi::class.java) },
        Provider { StatusLoginErrorMapper(Gson()) },
    ).get()

    @Test
    fun theNewPasswordIsPutAndTheAnswerIsDropped() {
        // The success body holds a field no model uses; the call still returns Success(Unit), so
        // the answer is not turned into any result data.
        server.enqueue(MockResponse().setBody("""{"ignored":true}"""))
        assertEquals(Result2.Success(Unit), repository.velreRo(ZalvoNixRequestDTO("enc-1")))
        // takeRequest with a timeout returns null if nothing arrives within 30 seconds, and the !!
        // turns that into a test failure instead of a hang.
        val sent = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("PUT /omni/oneapp/api/as/password", "${sent.method} ${sent.path}")
        // Only the encrypted password is serialized, under the encryptedNewPassword key.
        assertEquals("""{"encryptedNewPassword":"enc-1"}""", sent.body.readUtf8())
    }

    @Test
    fun theAuthorizedChangeGoesToItsOwnAddressAndARefusalIsReadByStatus() {
        // A 422 with a plain-text body maps to UnprocessableEntity, keeping the status as text and
        // the body as sent, as the status mapper reads it.
        server.enqueue(MockResponse().setResponseCode(422).setBody("reused"))
        assertEquals(
            Result2.Failure(LoginResult.UnprocessableEntity("422", "reused")),
            repository.velreRoHighAuthorization(ZalvoNixHighAuthorizationRequestDTO("enc-2", "resp-7"))
        )
        val sent = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("PUT /omni/oneapp/api/as/password/auth", "${sent.method} ${sent.path}")
        // The authorized variant adds deviceResponse after the password in the body and is sent to
        // the /auth sub-path.
        assertEquals("""{"encryptedNewPassword":"enc-2","deviceResponse":"resp-7"}""", sent.body.readUtf8())
    }
}
