/*
 * Checks that the bottom-sheet menu model keeps only the first option added under an id, and that
 * a click on that id runs that option's action.
 */
package eu.pelravex.vas.menu3

import com.dorrebex.android.base.interfaces.VoidAction
import eu.pelravex.vas.menu3.BottomSheetMenu.MenuAction
import eu.pelravex.vas.menu3.BottomSheetMenu.MenuOption
import org.junit.Assert.assertEquals
import org.junit.Test

class ActivityBottomSheetMenuViewModelTest {

    @Test
    fun anOptionIdListedTwiceKeepsTheFirstAndItsClickRunsThatAction() {
        val ran = mutableListOf<String>()
        val model = ActivityBottomSheetMenuViewModel()
        model.addOption(MenuOption("share", "Share", MenuAction.ExecuteAction(VoidAction { ran += "first" })))
        model.addOption(MenuOption("share", "Share again", MenuAction.ExecuteAction(VoidAction { ran += "second" })))

        model.onBottomsheetOptionClicked("share")
        // An id with no option runs nothing, so ran ends with just "first".
        model.onBottomsheetOptionClicked("unknown")

        assertEquals(listOf("Share"), model.getOptions().map { it.text })
        assertEquals(listOf("first"), ran)
    }
}
