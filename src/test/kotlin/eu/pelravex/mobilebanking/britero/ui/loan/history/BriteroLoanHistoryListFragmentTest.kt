package eu.pelravex.mobilebanking.britero.ui.loan.history

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import eu.pelravex.android.finance.base.window.SimpleActivity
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
import pl.britero.libs.R

/**
 * A loan's history window asks for the credit-history package of its loan and lists its rows under the history title,
 * with the server's window title in its subtitle bar; that title is kept for the next history window, which shows it
 * at once and keeps it when its own answer brings no page descriptor.
 */
@RunWith(RobolectricTestRunner::class)
class BriteroLoanHistoryListFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
        // The last title is held for the process; each test starts without one and leaves none behind.
        clearTitle()
    }

    @After
    fun stop() {
        clearTitle()
        server.shutdown()
    }

    private fun clearTitle() =
        BriteroLoanHistoryListFragment::class.java.getDeclaredField("title").apply { isAccessible = true }.set(null, null)

    private fun open(loan: String, body: String): Pair<BriteroLoanHistoryListFragment, String> {
        server.enqueue(MockResponse().setBody(body))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = BriteroLoanHistoryListFragment().apply { arguments = Bundle().apply { putString("PARAMETR", loan) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return window to server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
    }

    private fun BriteroLoanHistoryListFragment.subtitle() =
        requireView().findViewById<TextView>(R.id.subtitle_bar_item_text).text.toString()

    @Test
    fun listsTheLoansHistoryUnderTheServersTitle() {
        val (window, request) = open("LOAN-7",
            "<rt><h><s>Ok</s></h><CT><ID>LOAN-7</ID><CTI><R><A>h1</A></R><R><A>h2</A></R></CTI>" +
                "<PDS><R><C3>Cash loan 7</C3></R></PDS></CT></rt>")

        assertTrue(request, request.contains("<id>CT</id>") && request.contains("LOAN-7"))
        assertEquals(2, window.listView.adapter.count)
        assertEquals("Cash loan 7", window.subtitle())
        assertEquals("LOAN HISTORY LIST TITLE", window.screenTitle)
    }

    @Test
    fun theNextHistoryShowsTheLastTitleWhenItsAnswerHasNoDescriptor() {
        open("LOAN-7", "<rt><h><s>Ok</s></h><CT><ID>LOAN-7</ID><CTI><R><A>h1</A></R></CTI><PDS><R><C3>Cash loan 7</C3></R></PDS></CT></rt>")

        val (withoutDescriptor, _) = open("LOAN-8", "<rt><h><s>Ok</s></h><CT><ID>LOAN-8</ID><CTI><R><A>h9</A></R></CTI></CT></rt>")
        assertEquals("Cash loan 7", withoutDescriptor.subtitle())
    }
}
