package pl.britero.britero24.ui.login

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl
import eu.pelravex.android.finance.repository.StepWindow
import eu.pelravex.android.finance.repository.postOnLoopback
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import com.dorrebex.datatypes.Dictionary
import com.dorrebex.datatypes.SecureCharSequence
import org.junit.Assert.assertFalse
import pl.britero.britero24.ui.login.hello.HelloPostInfo
import pl.britero.britero24.ui.login.login.LoginType
import pl.britero.britero24.ui.login.loginauth.LoginAuthPostInfo
import pl.britero.britero24.ui.login.logininit.LoginInfo
import pl.britero.britero24.ui.login.logininit.LoginInitPostInfo

/**
 * The legacy login's posts to the controller (on loopback), as the login windows build them (LoginActivity and
 * LoginSecondStepFragment, parked): HELLO with the channel, push id and extra parameters; LOGIN_INIT with the login,
 * the first-login flag and how the login was entered; LOGIN_AUTH with the login, the password's text, the first-login
 * flag and the login type by name. Parts are written after the id in their fixed order; a part not set is left out.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPostsTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun post(name: String, post: PostInfoImpl<*>, window: StepWindow = StepWindow()) = postOnLoopback(server, name, post, window)

    @Test
    fun theSecondStepSendsTheLoginAndPasswordAndTheAnswerReachesTheWindow() {
        val window = StepWindow()
        val body = post(LoginAuthPostInfo.NAME, LoginAuthPostInfo().setLogin("jan")
            .setPassword(SecureCharSequence("1234".toCharArray())).setFirstLogin(false).setLoginType(LoginType.MOBILE), window)!!

        assertTrue(body, body.contains("<id>LOGIN_AUTH</id><p0>jan</p0><p1>1234</p1><p3>false</p3><p5>MOBILE</p5></post>"))
        assertEquals(listOf("step done"), window.steps)
    }

    @Test
    fun theStartSendsTheLoginWithItsFlagsAndHowItWasEntered() {
        val typed = post(LoginInitPostInfo.NAME, LoginInitPostInfo().setLogin("jan").setFirstLogin(true))!!
        assertTrue(typed, typed.contains("<id>LOGIN_INIT</id><p0>jan</p0><p1>true</p1></post>"))

        val scanned = post(LoginInitPostInfo.NAME, LoginInitPostInfo().setLoginInfo(LoginInfo.QR_CODE).setLogin("jan"))!!
        assertTrue(scanned, scanned.contains("<id>LOGIN_INIT</id><p0>jan</p0><p2>QR_CODE</p2></post>"))
    }

    @Test
    fun helloSendsTheChannelPushIdAndExtraParameters() {
        val extras = Dictionary().apply { put("lang", "pl") }
        val body = post(HelloPostInfo.NAME, HelloPostInfo().setAdditionalParams(extras).setPushId("push-9").setChannelId("AND"))!!
        assertTrue(body, body.contains("<id>HELLO</id><p0>AND</p0><p1>push-9</p1><p2><dic><o><key>lang</key><val>pl</val></o></dic></p2></post>"))

        val bare = post(HelloPostInfo.NAME, HelloPostInfo())!!
        assertTrue(bare, bare.contains("<post><id>HELLO</id></post>"))
        assertFalse(bare, bare.contains("<p0"))
    }
}
