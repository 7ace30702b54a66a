package pl.britero.britero24.vasapi.vendorpayment

import eu.pelravex.android.finance.repository.StepWindow
import eu.pelravex.android.finance.repository.postOnLoopback
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DecimalValue
import java.math.BigDecimal

/**
 * A vendor payment (VENDOR_PAYMENT) posted to the controller (on loopback) through a post repository, as the legacy
 * app's windows post: the vendor type and the payment's amount travel as p0 and p1, in that order after the id, and a
 * part that was not set is left out of the request.
 */
@RunWith(RobolectricTestRunner::class)
class VendorPaymentPostTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun post(post: VendorPaymentPost, window: StepWindow = StepWindow()) =
        postOnLoopback(server, VendorPaymentPost.NAME, post, window, answer = "paid")!!

    @Test
    fun theVendorAndAmountArePostedAndTheAnswerReachesTheWindow() {
        val window = StepWindow()
        val body = post(VendorPaymentPost().setVendorType("PARKING").setPaymentData(DecimalValue(BigDecimal("12.50"))), window)

        assertTrue(body, body.contains("<id>VENDOR_PAYMENT</id><p0>PARKING</p0><p1>12.50</p1>"))
        assertEquals(listOf("step paid"), window.steps)
    }

    @Test
    fun partsNotSetAreLeftOut() {
        val vendorOnly = post(VendorPaymentPost().setVendorType("TAXI"))
        assertTrue(vendorOnly, vendorOnly.contains("<p0>TAXI</p0>"))
        assertFalse(vendorOnly, vendorOnly.contains("<p1"))

        val none = post(VendorPaymentPost())
        assertTrue(none, none.contains("<id>VENDOR_PAYMENT</id>"))
        assertFalse(none, none.contains("<p0") || none.contains("<p1"))
    }
}
