/*
 * Each call to post builds a post repository for the vendor payment over a loopback communicator,
 * queues one Ok response, runs the load and returns the request body the mock server received. The
 * tests check the order of the parts in the body, check that an unset part is left out, and check
 * that the response message reaches the window's step handler.
 */
package pl.britero.britero24.vasapi.vendorpayment

import android.os.Looper
import eu.pelravex.android.finance.communication.query.serializer.response.Header
import eu.pelravex.android.finance.repository.PostRepositoryNoResult
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A vendor payment (VENDOR_PAYMENT) posted to the controller (on loopback) through a post repository, as the legacy
 * app's windows post: the vendor type and the payment's amount travel as p0 and p1, in that order after the id, and a
 * part that was not set is left out of the request.
 */
@RunWith(RobolectricTestRunner::class)
class VendorPaymentPostTest {

    /**
     * Records the header message of each step event, so the tests can see that the server's answer
     * reached the window.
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
     * Same flow as a window's post: an inline executor, a drained main looper, then one request
     * taken with a 5-second wait. The !! makes a post that sent nothing fail the test.
     */
    private fun post(post: VendorPaymentPost, window: Window = Window()): String {
        val repository = PostRepositoryNoResult(Communicator(loopbackRequestFactory(server), Executor { it.run() }),
            RepositoryDescriptor(Any::class.java, Any::class.java, VendorPaymentPost.NAME), ObjectCacheManager())
        repository.on(RepositoryEvents.StepEvent::class.java).handleWith(Window.StepHandler::class.java, window)
        // The <m> text "paid" is what the step handler records.
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s><m>paid</m></h></rt>"))
        repository.requestLoad(post, RepositoryLoadMode.DEFAULT)
        shadowOf(Looper.getMainLooper()).idle()
        return server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
    }

    @Test
    fun theVendorAndAmountArePostedAndTheAnswerReachesTheWindow() {
        val window = Window()
        // The amount is written with two decimals, and the body keeps that scale as 12.50.
        val body = post(VendorPaymentPost().setVendorType("PARKING").setPaymentData(DecimalValue(BigDecimal("12.50"))), window)

        // The id comes first, then the vendor type as p0 and the amount as p1, in that order.
        assertTrue(body, body.contains("<id>VENDOR_PAYMENT</id><p0>PARKING</p0><p1>12.50</p1>"))
        assertEquals(listOf("step paid"), window.steps)
    }

    @Test
    fun partsNotSetAreLeftOut() {
        val vendorOnly = post(VendorPaymentPost().setVendorType("TAXI"))
        assertTrue(vendorOnly, vendorOnly.contains("<p0>TAXI</p0>"))
        // Checks for the bare "<p1" prefix, so any p1 element at all, empty or not, fails the
        // check.
        assertFalse(vendorOnly, vendorOnly.contains("<p1"))

        // A post with no parts set is still sent and still carries its id.
        val none = post(VendorPaymentPost())
        assertTrue(none, none.contains("<id>VENDOR_PAYMENT</id>"))
        assertFalse(none, none.contains("<p0") || none.contains("<p1"))
    }
}
