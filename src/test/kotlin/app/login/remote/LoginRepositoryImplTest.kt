package app.login.remote

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.login.error.LoginErrorMapper
import app.login.error.LoginResult
import app.login.error.StatusLoginErrorMapper
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.login.dto.request.LoginRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.PendingChallengeRequestDTO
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
 * The retail login's remote source, built by its factory over the real network executor, talking to a loopback
 * server: the login step posts the user and reads the masked-password data; its refusals are classified by the status
 * mapper (an expired password carries the authentication body), while the pending-challenge call keeps the activation
 * mapper's reading of the same status.
 */
@RunWith(RobolectricTestRunner::class)
class LoginRepositoryImplTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val repository = LoginRepositoryImpl_Factory.newInstance(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(LoginApi::class.java),
        StatusLoginErrorMapper(Gson()),
        LoginErrorMapper(Gson()),
    )

    private fun refusedLogin(code: Int, body: String): Any? {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        return (repository.login(LoginRequestDTO(7L, null)) as Result2.Failure).error
    }

    @Test
    fun theLoginStepPostsTheUserAndReadsThePasswordMask() {
        server.enqueue(MockResponse().setBody(
            """{"userId":7,"passwordMaskEnabled":true,"passwordMask":1234,"secondFactorData":{"finalState":null,"expired":false,"challenges":null,"defaultChallenge":null,"response":null}}"""
        ))
        val login = (repository.login(LoginRequestDTO(7L, null)) as Result2.Success).data
        assertEquals(1234L, login.passwordMask)
        assertEquals(true, login.passwordMaskEnabled)
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/omni/oneapp/api/as/login", request.path)
        assertEquals("""{"userId":7}""", request.body.readUtf8())
    }

    @Test
    fun refusalsAreClassifiedByStatusAndBody() {
        assertEquals(LoginResult.UnauthorizedGrantError("401", "denied"), refusedLogin(401, "denied"))
        assertEquals(LoginResult.UnprocessableEntity("422", "blocked"), refusedLogin(422, "blocked"))

        val expired = """{"access_token":"t","client_id":"c","companyContext":false,"expires":1,"expires_in":2,"trusted_device_token":false,"type":"bearer","userCif":3,"userId":7}"""
        val passwordChange = refusedLogin(424, expired) as LoginResult.PasswordChangeRequired
        assertEquals("424", passwordChange.code)
        assertEquals("t", passwordChange.authenticateDTO.accessToken)

        val grant = """{"errorDetail":[{"errorCode":"UNAUTHORIZED_GRANT"}]}"""
        assertEquals(LoginResult.UnauthorizedGrantError("400", grant), refusedLogin(400, grant))
        val other = """{"errorDetail":[{"errorCode":"OTHER"}]}"""
        assertEquals(LoginResult.Generic("400", other), refusedLogin(400, other))
        // A body that is no error description at all still ends as a generic refusal.
        assertEquals(LoginResult.Generic("500", "oops"), refusedLogin(500, "oops"))
    }

    @Test
    fun thePendingChallengeReadsA424AsAFailedDependency() {
        server.enqueue(MockResponse().setResponseCode(424).setBody("{}"))
        val result = repository.getPendingChallenge(PendingChallengeRequestDTO(userId = "7"))
        assertEquals(Result2.Failure(LoginResult.FailedDependency), result)
        assertEquals("/omni/oneapp/api/auth/devices/mobile-authorization/pending-challenge/before-login", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }
}
