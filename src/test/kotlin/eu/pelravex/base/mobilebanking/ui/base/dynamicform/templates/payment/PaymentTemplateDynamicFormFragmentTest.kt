/*
 * Opens PaymentTemplateDynamicFormFragment in a SimpleActivity against a MockWebServer. The
 * server's first reply describes a two-input form with a default amount. The test fills the title
 * and clicks confirm twice before the main looper runs. Counting the server's requests then checks
 * that the second click sends nothing while the first payment is unanswered: one request loads the
 * form and one carries the payment.
 */
package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.payment

import android.os.Bundle
import android.os.Looper
import android.view.LabeledInput
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.R
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The payment form is sent once until the server answers. */
@RunWith(RobolectricTestRunner::class)
class PaymentTemplateDynamicFormFragmentTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own server, started
     * and shut down around it.
     */
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // Called after start(), once the server has an address to point the windows at.
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    private fun open(): PaymentTemplateDynamicFormFragment {
        // Queued before the window is added, so this reply answers the form request the window
        // sends for EMB_Pay. PRM gives AMOUNT 12.50, and ELM lists the AMOUNT input, then TITLE.
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><DF><ID>EMB_Pay</ID>" +
            "<PRM><R><C0>1</C0><C1>AMOUNT</C1><C2>12.50</C2></R></PRM>" +
            "<ELM><R><C1>T</C1><C2>AMOUNT</C2><C3>Amount</C3></R><R><C1>T</C1><C2>TITLE</C2><C3>Title</C3></R></ELM></DF></rt>"))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = PaymentTemplateDynamicFormFragment()
        window.arguments = Bundle().apply { putString("PARAMETR", "EMB_Pay") }
        // commitNow attaches the window at once, and idle() then runs what was posted to the main
        // looper, so the form is built before open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return window
    }

    /**
     * Takes the first child of contentContainer as the block of inputs, in element order, so index
     * 1 is TITLE.
     */
    private fun PaymentTemplateDynamicFormFragment.inputs() =
        (contentContainer.getChildAt(0) as ViewGroup).let { block -> (0 until block.childCount).map { block.getChildAt(it) as LabeledInput<*, *> } }

    /**
     * The first child of the form's button bar is the confirm button.
     */
    private fun PaymentTemplateDynamicFormFragment.confirmButton() =
        (findView(R.id.pelravex_form_buttons) as ViewGroup).getChildAt(0) as Button

    @Test
    fun paymentIsSentOnceUntilTheAnswer() {
        val window = open()
        (window.inputs()[1].inputView as EditText).setText("Rent")
        // A single reply is queued, for the payment.
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h></rt>"))

        // Both clicks happen before the looper runs, so the first payment is still unanswered when
        // the second click comes.
        window.confirmButton().performClick()
        window.confirmButton().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Two requests in total: the form request and one payment.
        assertEquals(2, server.requestCount)
    }
}
