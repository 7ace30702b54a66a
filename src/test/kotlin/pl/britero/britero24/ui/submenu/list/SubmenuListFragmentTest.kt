/*
 * Opens window 149 through the rule with a submenu index parameter, serving an answer with a
 * HEADER row and an OPEN_WINDOW row that names window 201. Both rows must appear as list rows,
 * header first, after a forced layout. Clicking the second row and idling the looper must start an
 * eSingleFragmentBankingActivity whose intent names OrdersBasketListFragment.
 */
package pl.britero.britero24.ui.submenu.list

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import eu.pelravex.mobilebanking.ui.ordersbasket.OrdersBasketListFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R
import pl.britero.britero24.ui.submenu.SubmenuBaseFragment

/** The submenu list window (149) shows a header row and a row per entry, in server order; a row opens the window its entry names. */
@RunWith(RobolectricTestRunner::class)
class SubmenuListFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun rowOpensTheWindowItsEntryNames() {
        windows.server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><SM><SMT>" +
            "<R><A>1</A><C2>Products</C2><C4>HEAD</C4><C6>HEADER</C6></R>" +
            "<R><A>2</A><C2>Orders basket</C2><C4>BASKET</C4><C6>OPEN_WINDOW</C6><C7>201</C7></R>" +
            "</SMT><ID>PRODUCTS</ID></SM></rt>"))
        // The view is read right after open, so the queued answer has already been applied by
        // then.
        val window = windows.open(eWindowManager.createLauncher(149).putParameter(SubmenuBaseFragment.SUBMENU_INDEX_KEY, "PRODUCTS"))

        val list = window.requireView().findViewById<View>(R.id.submenu_list) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Two children: the header is kept as a row here, unlike in the tiles window.
        assertEquals(2, list.childCount)
        val labels = (0 until list.childCount).map { (list.getChildAt(it).findViewById<View>(R.id.item_label) as TextView).text.toString() }
        assertEquals(listOf("Products", "Orders basket"), labels)

        // Child 1 is the OPEN_WINDOW row, whose C7 value is 201.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        // OrdersBasketListFragment is the fragment that window 201 opens in this setup.
        assertEquals(OrdersBasketListFragment::class.java, opened.getSerializableExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS))
    }
}
