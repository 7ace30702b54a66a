/*
 * Opens window 256 with the same two-row answer used in the list window's test and reads the
 * DynamicTilesView directly, without a forced layout. Only the OPEN_WINDOW row becomes a tile, so
 * the grid holds one child. Clicking that tile and idling the looper must start an activity for
 * OrdersBasketListFragment, the fragment that window 201 opens.
 */
package pl.britero.britero24.ui.submenu.tiles

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.base.mobilebanking.ui.base.tiles.DynamicTilesView
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R
import pl.britero.britero24.ui.submenu.SubmenuBaseFragment
import eu.pelravex.mobilebanking.ui.ordersbasket.OrdersBasketListFragment

/** The submenu tiles window (256) shows a tile per entry but headers; a tile opens the window its entry names. */
@RunWith(RobolectricTestRunner::class)
class SubmenuTilesFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun tileOpensTheWindowItsEntryNames() {
        windows.server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><SM><SMT>" +
            "<R><A>1</A><C2>Products</C2><C4>HEAD</C4><C6>HEADER</C6></R>" +
            "<R><A>2</A><C2>Orders basket</C2><C4>BASKET</C4><C6>OPEN_WINDOW</C6><C7>201</C7></R>" +
            "</SMT><ID>PRODUCTS</ID></SM></rt>"))
        val window = windows.open(eWindowManager.createLauncher(256).putParameter(SubmenuBaseFragment.SUBMENU_INDEX_KEY, "PRODUCTS"))

        val grid = window.requireView().findViewById<DynamicTilesView>(R.id.tiles_view)
        // Two rows give one tile because the HEADER row is left out.
        assertEquals(1, grid.childCount)
        val tile = grid.getChildAt(0)
        // The tile's label is the entry's C2 value.
        assertEquals("Orders basket", tile.findViewById<TextView>(R.id.item_label).text.toString())

        tile.performClick()
        // Idling runs the queued launch so that nextStartedActivity holds it.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(OrdersBasketListFragment::class.java, opened.getSerializableExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS))
    }
}
