package eu.pelravex.mobilebanking.britero.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import com.dorrebex.modules.cards.model.CardKind
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.britero.ui.cards.blockedtransactions.BriteroCardBlockedTransactionListFragment
import eu.pelravex.mobilebanking.britero.ui.deposit.history.list.BriteroDepositHistoryListFragment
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

/**
 * The application's list windows that add a subtitle bar of their own: each asks for its package, lists its rows and
 * keeps the list set up as the list base class sets it up for every list window (fading edge).
 */
@RunWith(RobolectricTestRunner::class)
class BriteroListWindowsSetupTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    private fun show(window: Fragment, body: String): String {
        server.enqueue(MockResponse().setBody(body))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
    }

    @Test
    fun aDepositsHistoryIsListedInTheBaseListSetup() {
        val window = BriteroDepositHistoryListFragment().apply { arguments = Bundle().apply { putString("PARAMETR", "DEP-3") } }
        val request = show(window, "<rt><h><s>Ok</s></h><DH><ID>DEP-3</ID><DHI><R><A>d1</A></R><R><A>d2</A></R></DHI></DH></rt>")

        assertTrue(request, request.contains("<id>DH</id>") && request.contains("DEP-3"))
        assertEquals(2, window.listView.adapter.count)
        assertTrue(window.listView.isVerticalFadingEdgeEnabled)
    }

    /** Its rows and subtitle: BriteroCardBlockedTransactionListFragmentTest. */
    @Test
    fun aCardsBlockedTransactionsListKeepsTheBaseListSetup() {
        val window = BriteroCardBlockedTransactionListFragment().apply {
            arguments = Bundle().apply { putString("PARAMETR", "CARD-9"); putSerializable("CARD_TYPE", CardKind.DEBIT_CARD) }
        }
        show(window, "<rt><h><s>Ok</s></h><CB><ID>CARD-9</ID><CBT><R><A>b1</A></R></CBT></CB></rt>")

        assertTrue(window.listView.isVerticalFadingEdgeEnabled)
    }
}
