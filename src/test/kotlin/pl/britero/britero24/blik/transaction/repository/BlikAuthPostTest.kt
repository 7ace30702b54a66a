/*
 * Each post goes through a real PostRepositoryNoResult whose Communicator sends to a MockWebServer
 * and runs work inline on the calling thread. The server answers every post with one fixed reply
 * whose message is "done". StepHandler records each step event's header message in its Window.
 * Idling the main looper lets work posted there run before the body is read. The bodies are
 * matched on the post id, followed by p0 and then p1.
 */
package pl.britero.britero24.blik.transaction.repository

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
 * A BLIK payment's answer from the summary window (BlikSummaryFragment, parked, builds these posts): the confirmation
 * (BLIK_AUTH) carries the transaction id and the signed data, the refusal (BLIK_CANCEL_AUTH) the transaction id and
 * whether the user cancelled, each after the id in that order; the controller's answer (on loopback) reaches the window.
 */
@RunWith(RobolectricTestRunner::class)
class BlikAuthPostTest {

    /**
     * StepHandler is an inner class, so it needs an outer Window; handleWith receives that Window
     * together with the handler's class.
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
     * A new repository for each call keeps the handlers of one call from seeing another call's
     * events. takeRequest returns null after five seconds without a request, and the !! at the
     * call site then fails the test.
     */
    private fun post(name: String, post: PostInfoImpl<*>, window: Window = Window()): String? {
        val repository = PostRepositoryNoResult(Communicator(loopbackRequestFactory(server), Executor { it.run() }),
            RepositoryDescriptor(Any::class.java, Any::class.java, name), ObjectCacheManager())
        repository.on(RepositoryEvents.StepEvent::class.java).handleWith(Window.StepHandler::class.java, window)
        // The reply is queued before requestLoad, because the inline executor makes the request on
        // this thread.
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s><m>done</m></h></rt>"))
        repository.requestLoad(post, RepositoryLoadMode.DEFAULT)
        shadowOf(Looper.getMainLooper()).idle()
        return server.takeRequest(5, TimeUnit.SECONDS)?.body?.readUtf8()
    }

    @Test
    fun aConfirmationSendsTheTransactionAndItsSignedDataAndTheAnswerReachesTheWindow() {
        val window = Window()
        val body = post(BlikAuthPost.NAME, BlikAuthPost().apply {
            // The signed data 918273 is written as a plain number in p1, and it is set before the
            // transaction id, so the order of the setters does not decide the body's order.
            setSignedData(DecimalValue(BigDecimal("918273")))
            setTransactionId("T-42")
        }, window)!!
        assertTrue(body, body.contains("<id>BLIK_AUTH</id><p0>T-42</p0><p1>918273</p1>"))
        assertEquals(listOf("step done"), window.steps)
    }

    @Test
    fun aRefusalSaysWhetherTheUserCancelled() {
        val byUser = post(BlikCancelAuthPost.NAME, BlikCancelAuthPost().apply {
            setCanceledByUser(true)
            setTransactionId("T-42")
        })!!
        assertTrue(byUser, byUser.contains("<id>BLIK_CANCEL_AUTH</id><p0>T-42</p0><p1>true</p1>"))

        // The same post with false and a different id shows that the flag is written out as false,
        // not left out.
        val timedOut = post(BlikCancelAuthPost.NAME, BlikCancelAuthPost().apply {
            setCanceledByUser(false)
            setTransactionId("T-43")
        })!!
        assertTrue(timedOut, timedOut.contains("<id>BLIK_CANCEL_AUTH</id><p0>T-43</p0><p1>false</p1>"))
    }
}
