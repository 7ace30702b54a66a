/*
 * Sends a BlikRegistrationPost through a real PostRepositoryNoResult whose Communicator posts to a
 * loopback MockWebServer and runs work inline. The server replies with the message "done". With
 * only an account id set, the body carries the fixed text BlikTransferRegistrationChanges as p0,
 * and a dictionary holding one AccountId entry as p1. The reply reaches the Window as exactly one
 * step.
 */
package pl.britero.britero24.blik.transfer.settings.repository

import android.os.Looper
import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl
import eu.pelravex.android.finance.communication.query.serializer.response.Header
import eu.pelravex.android.finance.repository.PostRepositoryNoResult
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Registering an account for BLIK transfers (BlikRegistrationForm, parked, sends it): a PERFORM post whose p0 names
 * the registration changes and whose p1 is a dictionary holding the chosen AccountId.
 */
@RunWith(RobolectricTestRunner::class)
class BlikRegistrationPostTest {

    /**
     * StepHandler is an inner class, so handleWith must be given the Window whose steps list it
     * fills.
     */
    class Window {
        val steps = mutableListOf<String>()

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
     * A fresh repository for each call, so no handler from an earlier call is still attached; name
     * goes into the descriptor.
     */
    private fun post(name: String, post: PostInfoImpl<*>, window: Window = Window()): String? {
        val repository = PostRepositoryNoResult(Communicator(loopbackRequestFactory(server), Executor { it.run() }),
            RepositoryDescriptor(Any::class.java, Any::class.java, name), ObjectCacheManager())
        repository.on(RepositoryEvents.StepEvent::class.java).handleWith(Window.StepHandler::class.java, window)
        // The reply must be queued before requestLoad, because the inline executor makes the
        // request on this thread.
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s><m>done</m></h></rt>"))
        repository.requestLoad(post, RepositoryLoadMode.DEFAULT)
        // Idling the main looper runs anything posted there, so the step reaches the window before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        // Returns null if no request arrives within five seconds; the caller's !! then fails the
        // test.
        return server.takeRequest(5, TimeUnit.SECONDS)?.body?.readUtf8()
    }

    @Test
    fun theChosenAccountIsPerformedAsRegistrationChanges() {
        val window = Window()
        // The test passes PERFORM as the repository name, and the same word is expected as the
        // body's id.
        val body = post("PERFORM", BlikRegistrationPost().apply { setAccountId("PL-ACC-1") }, window)!!
        assertTrue(body, body.contains("<id>PERFORM</id><p0>BlikTransferRegistrationChanges</p0>" +
            "<p1><dic><o><key>AccountId</key><val>PL-ACC-1</val></o></dic></p1>"))
        // One entry shows the single reply produced exactly one step event for this window.
        assertEquals(listOf("step done"), window.steps)
    }
}
