/*
 * Checks the order in which CompositeHandler passes on a category change. It goes first to the
 * second constructor argument, then to the third, and only then is refresh called on the
 * Refreshable. Each of them sees the same Category.
 */
package eu.pelravex.vas.productlist

import app.filters.Refreshable
import eu.pelravex.vas.categories.Category
import org.junit.Assert.assertEquals
import org.junit.Test

class CompositeHandlerTest {

    @Test
    fun aCategoryChangeReachesTheDelegateThenTheListenerThenRefreshes() {
        val calls = mutableListOf<String>()
        val category = Category(3L, "Parking", null)
        val handler = CompositeHandler(
            object : Refreshable { override fun refresh() { calls += "refresh" } },
            { calls += "changed ${it.name}" },
            { calls += "selected ${it.name}" })

        handler.onCategoryChanged(category)

        assertEquals(listOf("changed Parking", "selected Parking", "refresh"), calls)
    }
}
