/*
 * Builds two WhatsNewTileViews in a shown SimpleWindow, one with a title, a description and an
 * action, and one with null for both, then clicks the content view of each. A shared list records
 * the actions, so a second click that adds nothing leaves it at one entry.
 */
package pl.britero.britero24.ui.startmenu.tile.view

import android.view.View
import android.widget.TextView
import eu.pelravex.android.finance.base.window.SimpleWindow
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.britero.britero24.R
import unnamed.TileModel

/** The start menu's what's-new tile shows its title and description and runs its action on a click; a tile without an action does nothing. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTileViewTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun showsTheNewsAndRunsItsAction() {
        val window = SimpleWindow()
        windows.show(window)
        val performed = mutableListOf<String>()

        val tile = WhatsNewTileView(TileModel("New in the app", "Pay with BLIK from the start screen") { performed += "news" },
            window.windowHelper, 2, 1).createView()
        assertEquals("New in the app", (tile.findViewById<View>(R.id.title) as TextView).text.toString())
        assertEquals("Pay with BLIK from the start screen", (tile.findViewById<View>(R.id.description) as TextView).text.toString())
        // The click goes to the content view, which holds the action.
        tile.findViewById<View>(R.id.content).performClick()
        assertEquals(listOf("news"), performed)

        // Both the description and the action are null, so the click must neither add to the list
        // nor throw.
        val inert = WhatsNewTileView(TileModel("Nothing", null, null), window.windowHelper, 2, 1).createView()
        inert.findViewById<View>(R.id.content).performClick()
        assertEquals(listOf("news"), performed)
    }
}
