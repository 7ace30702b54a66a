/*
 * Starts window 104 the way the application does, through an intent that eWindowManager builds
 * from a launcher carrying the card id and card kind. It checks the request, the rows, the
 * subtitle and the parameters the window read back. The LoopbackWindows rule supplies the server
 * and the window wiring for the test. The adapter is polled before it is read, because the rows
 * may arrive after the first looper idle.
 */
package eu.pelravex.mobilebanking.britero.ui.cards.blockedtransactions

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.modules.cards.model.CardKind
import com.dorrebex.modules.cards.model.credit.blockedtransaction.CardBlockedTransaction
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Window 104 lists one card's blocked transactions under the card's name as the server gives it. */
@RunWith(RobolectricTestRunner::class)
class BriteroCardBlockedTransactionListFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()
    /**
     * The rule's server, taken when the test instance is built.
     */
    private val server = windows.server

    @Test
    fun listsTheCardsBlockedTransactionsUnderTheCard() {
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><CB><ID>CARD-3</ID><CBT><R><A>b1</A></R><R><A>b2</A></R></CBT><PDS><R><C7>Visa 5678</C7></R></PDS></CB></rt>"))
        val intent = eWindowManager.createIntent(ApplicationProvider.getApplicationContext(),
            eWindowManager.createLauncher(104).putParameter("PARAMETR", "CARD-3").putParameter("CARD_TYPE", CardKind.CREDIT_CARD))
        val activity = Robolectric.buildActivity(eSingleFragmentBankingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val window = activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG) as BriteroCardBlockedTransactionListFragment
        val request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>CB</id>") && request.contains("CARD-3"))
        // The loop runs up to 50 rounds of a 100 ms sleep plus a looper idle, about 5 seconds, and
        // stops as soon as the adapter has a row; if none arrives, the row check below fails.
        for (i in 0 until 50) {
            if (window.listView.adapter.count > 0) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        val adapter = window.listView.adapter
        assertEquals(listOf("b1", "b2"), (0 until adapter.count).map { (adapter.getItem(it) as CardBlockedTransaction).objID })
        assertEquals("Visa 5678", window.subtitleView.text.toString())
        // CREDIT_CARD is put into the launcher and read back as blockedParams.cardKind, so the
        // enum passes through the intent intact.
        assertEquals(CardKind.CREDIT_CARD, window.blockedParams.cardKind)
    }
}
