package eu.pelravex.mobilebanking.ui.transfer.internalforex

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.modules.authentication.model.authorization.AuthorizationDataSet
import com.dorrebex.modules.authentication.model.authorization.summary.AuthorizationSummaryDataSet
import eu.pelravex.android.finance.communication.protocolPersister
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.mobilebanking.R
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The exchange's summary window: the summary and the SMS-code authorization the controller sent, the code posted as AUTH. */
@RunWith(RobolectricTestRunner::class)
class InternalFXSummaryFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
        // The transfer post's answer: the operation's summary and the authorization it needs.
        protocolPersister().read(AuthorizationSummaryDataSet::class.java,
            "<SU><GDI><R><C0>Amount</C0><C1>100.50 EUR</C1></R></GDI><GDH><R><C1>Currency exchange</C1></R></GDH></SU>")
        protocolPersister().read(AuthorizationDataSet::class.java,
            "<AT><AUT><R><A>OP-9</A><C1>TEXTFIELD</C1><C2>Enter the SMS code</C2><C3>SMS code</C3></R></AUT>" +
                "<AAT><R><C1>COUNTER</C1><C3>120</C3></R></AAT></AT>")
    }

    @After
    fun stop() = server.shutdown()

    private fun open() = Robolectric.buildActivity(eSingleFragmentBankingActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), eSingleFragmentBankingActivity::class.java)
            .putExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS, InternalFXSummaryFragment::class.java)
            .putExtra(eSingleFragmentBankingActivity.FRAGMENT_ARGUMENTS, Bundle())).setup().get()

    private fun texts(window: InternalFXSummaryFragment) =
        mutableListOf<String>().also { collect(window.formContainer, it) }

    private fun collect(view: android.view.View, into: MutableList<String>) {
        if (view is TextView && view !is EditText && view.text.isNotEmpty()) into.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    @Test
    fun theCodeIsSentAndTheAuthorizedOperationClosesWithOk() {
        val activity = open()
        val window = activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG) as InternalFXSummaryFragment
        val shown = texts(window)
        assertTrue(shown.toString(), shown.containsAll(listOf("Currency exchange", "Amount", "100.50 EUR", "Enter the SMS code", "2:00")))

        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h></rt>"))
        (window.formContainer.findViewById<android.view.View>(3) as unnamed.AuthorizationMessageItem).editText.setText("123456")
        activity.findViewById<android.view.ViewGroup>(R.id.pelravex_form_buttons).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>AUTH</id><p0>OP-9</p0><p1>123456</p1>"))
        assertTrue(texts(window).toString(), texts(window).contains("The operation is authorized"))
        assertTrue(texts(window).contains("The operation is authorized"))
        assertEquals(1000, shadowOf(activity).resultCode)
        assertEquals("eu.pelravex.CloseResultOk", shadowOf(activity).resultIntent.getStringExtra("eu.pelravex.CloseResult"))
    }

    @Test
    fun theCountdownRunsDownEverySecond() {
        val activity = open()
        val window = activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG) as InternalFXSummaryFragment

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))

        assertTrue(texts(window).contains("0:55"))
    }

    @Test
    fun backCancelsAndCloses() {
        val activity = open()

        activity.onBackPressed()

        assertTrue(activity.isFinishing)
    }
}
