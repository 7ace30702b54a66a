/*
 * Checks that ResultRouter passes each accepted Selectable to its first callback when isSelected
 * is true and to its second otherwise, in the order the items arrive.
 */
package app.favourites

import ui.product.Selectable
import org.junit.Assert.assertEquals
import org.junit.Test

class ResultRouterTest {

    private class Item(val name: String, private val selected: Boolean) : Selectable {
        override fun isSelected() = selected
    }

    @Test
    fun selectedItemsGoToSuccessOthersToFailure() {
        val seen = mutableListOf<String>()
        val router = ResultRouter<Item>({ seen += "ok ${it.name}" }, { seen += "fail ${it.name}" })
        router.accept(Item("a", true))
        router.accept(Item("b", false))
        assertEquals(listOf("ok a", "fail b"), seen)
    }
}
