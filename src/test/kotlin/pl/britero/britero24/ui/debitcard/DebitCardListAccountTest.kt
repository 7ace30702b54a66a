/*
 * A Robolectric test queues a card package with one card on ACC1 and one on ACC3, opens the list
 * for ACC1 and checks that only the ACC1 card's label appears. The two rows carry ACC1 or ACC3 in
 * C6, and the list keeps only the row that matches the window's account.
 */
package pl.britero.britero24.ui.debitcard

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.britero.britero24.R

/** The debit card window of one account lists that account's cards only, not those of the customer's other accounts. */
@RunWith(RobolectricTestRunner::class)
class DebitCardListAccountTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun cardsOfOtherAccountsAreNotListed() {
        // C3 is the text the row's label shows, and C6 holds the account each card is checked
        // against.
        windows.server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><DC><DCD>" +
            "<R><A>c1</A><C2>4111 **** 0001</C2><C3>Visa Debit</C3><C6>ACC1</C6><C12>Active</C12></R>" +
            "<R><A>c2</A><C2>5100 **** 0002</C2><C3>Mastercard</C3><C6>ACC3</C6><C12>Active</C12></R>" +
            "</DCD></DC></rt>"))
        val window = DebitCardList.newInstance("ACC1")
        windows.show(window)
        val list = window.requireView().findViewById<RecyclerView>(R.id.list)
        // The RecyclerView is measured and laid out by hand at 480 by 800, because it creates no
        // child rows until layout and nothing else in the test lays it out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(listOf("Visa Debit"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_label).text.toString() })
    }
}
