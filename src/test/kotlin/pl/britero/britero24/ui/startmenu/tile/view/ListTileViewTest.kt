/*
 * Creates list, BLIK and empty tiles inside a shown SimpleWindow and records each TileModel action
 * into one shared list, so the final order shows which click ran which action. The list tile is
 * clicked on its second half first, giving cards before transfers. A list tile with a null second
 * model must keep that half invisible, and an empty tile's view must be invisible too.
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

/** Start-menu tiles made in a window: a list tile's halves run their own actions (a missing second half stays blank), a BLIK tile runs its action, an empty tile holds its place unseen. */
@RunWith(RobolectricTestRunner::class)
class ListTileViewTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun eachHalfRunsItsActionAndBlikTileRunsItsOwn() {
        val window = SimpleWindow()
        windows.show(window)
        val performed = mutableListOf<String>()

        // The trailing lambda of each TileModel is the action that a click runs.
        val list = ListTileView(TileModel("Transfers", 0) { performed += "transfers" },
            TileModel("Cards", 0) { performed += "cards" }, window.windowHelper, 2, 1).createView()
        assertEquals("Cards", (list.findViewById<View>(R.id.second_tile_title) as TextView).text.toString())
        list.findViewById<View>(R.id.second_tile).performClick()
        list.findViewById<View>(R.id.first_tile).performClick()

        // This tile is never clicked, so "alone" must not appear in the list.
        val half = ListTileView(TileModel("Transfers", 0) { performed += "alone" }, null, window.windowHelper, 2, 1).createView()
        assertEquals(View.INVISIBLE, half.findViewById<View>(R.id.second_tile).visibility)

        BlikTileView(TileModel("BLIK", 0) { performed += "blik" }, window.windowHelper, 1, 1).createView().performClick()
        // Three entries in click order, with nothing from the half tile.
        assertEquals(listOf("cards", "transfers", "blik"), performed)
        assertEquals(View.INVISIBLE, EmptyTileView(window.windowHelper, 1, 1).createView().visibility)
    }
}
