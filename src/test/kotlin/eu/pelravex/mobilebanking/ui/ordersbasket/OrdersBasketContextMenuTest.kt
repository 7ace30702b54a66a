/*
 * Checks the long-press menu of window 201, the orders basket list. menuFor() queues an OB answer
 * with a single basket whose capabilities string comes from capabilities(), then opens the window
 * by number through LoopbackWindows. It asks the window to fill a HeaderlessMenu for row 0. Flag
 * 40 alone must give Send, flag 41 alone Sign and send, and no flag an empty menu.
 */
package eu.pelravex.mobilebanking.ui.ordersbasket

import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.ContextMenu
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import pl.britero.libs.R

/** Window 201, the orders basket: a basket's long-press menu offers the actions its capabilities allow. */
@RunWith(RobolectricTestRunner::class)
class OrdersBasketContextMenuTest {

    @get:Rule
    val windows = LoopbackWindows()

    /** The menu the list hands to onCreateContextMenu: a plain menu whose header is ignored. */
    private class HeaderlessMenu(private val menu: RoboMenu = RoboMenu(ApplicationProvider.getApplicationContext())) :
        ContextMenu, Menu by menu {
        // Each header setter just returns this, so a header the window sets is dropped and only
        // the items are left.
        override fun setHeaderTitle(titleRes: Int) = this
        override fun setHeaderTitle(title: CharSequence?) = this
        override fun setHeaderIcon(iconRes: Int) = this
        override fun setHeaderIcon(icon: Drawable?) = this
        override fun setHeaderView(view: View?) = this
        // Every other Menu call is delegated to the RoboMenu, which keeps the items the tests
        // read.
        override fun clearHeader() {}
    }

    /** Capabilities as the controller sends them: flag n is character n. */
    private fun capabilities(vararg flags: Int) = CharArray(42) { if (it in flags) '1' else '0' }.concatToString()

    /**
     * A new window is opened for each call, so each test sees only the one basket built from its
     * own flags.
     */
    private fun menuFor(capabilities: String): Menu {
        windows.server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><OB><OBT><R><A>OB-1</A><B>$capabilities</B><C2>Transfer</C2></R></OBT></OB></rt>"))
        // Opens the window by its number 201 and casts the result to the list fragment; a
        // different class would fail the cast.
        val window = windows.open(eWindowManager.createLauncher(201)) as OrdersBasketListFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, window.listView.adapter.count)
        val menu = HeaderlessMenu()
        // The menu info points at position 0 with id 0, the only row in the answer.
        window.onCreateContextMenu(menu, window.listView, AdapterView.AdapterContextMenuInfo(window.listView, 0, 0))
        return menu
    }

    @Test
    fun aBasketThatMayOnlyBeSentOffersSend() {
        // A 42-character string with only index 40 set to '1'.
        val menu = menuFor(capabilities(40))
        assertEquals(1, menu.size())
        assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.ORDER_BASKET_SEND),
            menu.getItem(0).title.toString())
    }

    @Test
    fun aBasketThatMayOnlyBeSignedAndSentOffersSignAndSend() {
        val menu = menuFor(capabilities(41))
        assertEquals(1, menu.size())
        assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.ORDER_BASKET_SIGN_AND_SEND),
            menu.getItem(0).title.toString())
    }

    @Test
    fun aBasketWithNoActionOffersNoMenu() {
        // All 42 characters are '0', and the window must add no item.
        assertEquals(0, menuFor(capabilities()).size())
    }
}
