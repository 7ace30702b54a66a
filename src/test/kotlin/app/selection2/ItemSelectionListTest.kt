/*
 * Checks that ItemSelectionList shows one item per option and gives each option type its own
 * delegate's view type, whatever order the options come in. The click lambda does nothing.
 */
package app.selection2

import app.beldatix.BeldaTixDialogOption
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.accounts.ui.feature.beldatix.model.BeldaTixDialogOptionType
import org.junit.Assert.assertEquals
import org.junit.Test

class ItemSelectionListTest {

    /**
     * Every string lookup returns "", since no text is checked.
     */
    private val strings = fake<LocalizedStrings> { _, _ -> "" }

    @Test
    fun eachOptionTypeGoesToItsOwnDelegate() {
        val list = ItemSelectionList(
            strings, {}, listOf(
                BeldaTixDialogOption(BeldaTixDialogOptionType.PENSION, null),
                BeldaTixDialogOption(BeldaTixDialogOptionType.DOMICILE, "https://x"),
                BeldaTixDialogOption(BeldaTixDialogOptionType.UNEMPLOYMENT, null),
            )
        )
        assertEquals(3, list.itemCount)
        // Delegates are registered domicile, pension, unemployment: view types 0, 1, 2.
        assertEquals(listOf(1, 0, 2), (0..2).map { list.getItemViewType(it) })
    }
}
