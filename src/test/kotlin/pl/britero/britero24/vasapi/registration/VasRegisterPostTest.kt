package pl.britero.britero24.vasapi.registration

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl
import eu.pelravex.android.finance.repository.StepWindow
import eu.pelravex.android.finance.repository.postOnLoopback
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DecimalValue
import java.math.BigDecimal
import pl.britero.britero24.vasapi.access.GetVasKeyPost

/**
 * Joining the marketplace from the legacy app: the key is asked for with the session's GUID (VAS_GET_KEY), then the
 * registration (VAS_REGISTER) sends login, password, key and GUID as p0..p3 in that order; all four are required, so
 * one left unset stops the post before it is sent and the window's load listener gets the error.
 */
@RunWith(RobolectricTestRunner::class)
class VasRegisterPostTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun post(name: String, post: PostInfoImpl<*>, window: StepWindow = StepWindow(), errors: MutableList<Exception>? = null) =
        postOnLoopback(server, name, post, window, errors)

    @Test
    fun theKeyIsAskedForWithTheSessionAndTheRegistrationSendsAllFourParts() {
        val window = StepWindow()
        val key = post(GetVasKeyPost.NAME, GetVasKeyPost(DecimalValue(BigDecimal("7001"))), window)!!
        assertTrue(key, key.contains("<id>VAS_GET_KEY</id><p0>7001</p0>"))

        val register = post(VasRegisterPost.NAME, VasRegisterPost().setSessionGuid(DecimalValue(BigDecimal("7001")))
            .setVasKey("K9").setUserPassword("secret").setUserLogin("jan"), window)!!
        assertTrue(register, register.contains("<id>VAS_REGISTER</id><p0>jan</p0><p1>secret</p1><p2>K9</p2><p3>7001</p3>"))
        assertEquals(listOf("step done", "step done"), window.steps)
    }

    @Test
    fun aRegistrationWithoutTheKeyIsNotSentAndTheWindowHearsTheError() {
        val window = StepWindow()
        val errors = mutableListOf<Exception>()
        val body = post(VasRegisterPost.NAME, VasRegisterPost().setSessionGuid(DecimalValue(BigDecimal("7001")))
            .setUserPassword("secret").setUserLogin("jan"), window, errors)

        assertNull(body)
        assertEquals(0, server.requestCount)
        assertEquals(1, errors.size)
        assertTrue(window.steps.isEmpty())
    }
}
