/*
 * Each call to post builds a fresh post repository over a loopback communicator and queues one
 * canned Ok response on the shared mock server. It then requests the load, drains the main looper
 * and reads back the raw request body. The first test runs the key post and then the registration
 * against the same Window, so its steps list gathers the answers to both. The second test leaves
 * one part unset and checks that nothing reaches the server and that the error goes to the
 * listener instead.
 */
package pl.britero.britero24.vasapi.registration

import android.os.Looper
import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl
import eu.pelravex.android.finance.communication.query.serializer.response.Header
import eu.pelravex.android.finance.repository.PostRepositoryNoResult
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Communicator
import unnamed.DecimalValue
import unnamed.ObjectCacheManager
import unnamed.RepositoryDescriptor
import unnamed.RepositoryEvents
import unnamed.RepositoryLoadMode
import unnamed.StepResult
import java.math.BigDecimal
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import pl.britero.britero24.vasapi.access.GetVasKeyPost

/**
 * Joining the marketplace from the legacy app: the key is asked for with the session's GUID (VAS_GET_KEY), then the
 * registration (VAS_REGISTER) sends login, password, key and GUID as p0..p3 in that order; all four are required, so
 * one left unset stops the post before it is sent and the window's load listener gets the error.
 */
@RunWith(RobolectricTestRunner::class)
class VasRegisterPostTest {

    /**
     * Stands in for a screen that hears repository steps. It records each step's header message,
     * so a test can count answers and see their text.
     */
    class Window {
        val steps = mutableListOf<String>()

        /**
         * An inner class, so each handler instance appends to the steps list of the Window passed
         * with it to handleWith.
         */
        inner class StepHandler : RepositoryEvents.Handler() {
            override fun onEvent(result: StepResult) { steps += "step ${result.header.message}" }
            override fun onHeader(header: Header) {}
        }
    }

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    /**
     * The executor runs each task at once on the calling thread, so the request is made inside
     * requestLoad. Idling the main looper then delivers events that were posted back to it. The
     * error listener is attached only when a list is given. takeRequest waits up to 5 seconds and
     * returns null when nothing was sent, so a null result means no request left the repository.
     */
    private fun post(name: String, post: PostInfoImpl<*>, window: Window = Window(), errors: MutableList<Exception>? = null): String? {
        val repository = PostRepositoryNoResult(Communicator(loopbackRequestFactory(server), Executor { it.run() }),
            RepositoryDescriptor(Any::class.java, Any::class.java, name), ObjectCacheManager())
        if (errors != null) repository.setListener { _, e -> errors += e }
        repository.on(RepositoryEvents.StepEvent::class.java).handleWith(Window.StepHandler::class.java, window)
        // The <m> text of this response becomes the step message, which is why each successful
        // post adds "step done".
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s><m>done</m></h></rt>"))
        repository.requestLoad(post, RepositoryLoadMode.DEFAULT)
        shadowOf(Looper.getMainLooper()).idle()
        return server.takeRequest(5, TimeUnit.SECONDS)?.body?.readUtf8()
    }

    @Test
    fun theKeyIsAskedForWithTheSessionAndTheRegistrationSendsAllFourParts() {
        val window = Window()
        // The key post uses the same Window as the registration below, so both answers end up in
        // one steps list.
        val key = post(GetVasKeyPost.NAME, GetVasKeyPost(DecimalValue(BigDecimal("7001"))), window)!!
        assertTrue(key, key.contains("<id>VAS_GET_KEY</id><p0>7001</p0>"))

        // The setters are called in a different order from the one expected in the body, which
        // shows that p0 to p3 follow a fixed order: login, password, key, GUID.
        val register = post(VasRegisterPost.NAME, VasRegisterPost().setSessionGuid(DecimalValue(BigDecimal("7001")))
            .setVasKey("K9").setUserPassword("secret").setUserLogin("jan"), window)!!
        assertTrue(register, register.contains("<id>VAS_REGISTER</id><p0>jan</p0><p1>secret</p1><p2>K9</p2><p3>7001</p3>"))
        // Two entries, one per post, each taken from the <m> of the canned response.
        assertEquals(listOf("step done", "step done"), window.steps)
    }

    @Test
    fun aRegistrationWithoutTheKeyIsNotSentAndTheWindowHearsTheError() {
        val window = Window()
        val errors = mutableListOf<Exception>()
        // The key setter is left out, so one of the four required parts is missing.
        val body = post(VasRegisterPost.NAME, VasRegisterPost().setSessionGuid(DecimalValue(BigDecimal("7001")))
            .setUserPassword("secret").setUserLogin("jan"), window, errors)

        // A null body together with a request count of zero shows the post never reached the
        // server. Exactly one error went to the listener, and no step event was raised.
        assertNull(body)
        assertEquals(0, server.requestCount)
        assertEquals(1, errors.size)
        assertTrue(window.steps.isEmpty())
    }
}
