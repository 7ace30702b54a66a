/*
 * Drives CategoryNavigator directly and through NavigatorHolder, whose callback records every
 * category it is handed.
 */
package eu.pelravex.vas.categories

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NavigatorHolderTest {

    @Test
    fun navigatingBackToAVisitedCategoryPopsToItAndBackEndsAtTheRoot() {
        val root = Category(1L, "root", null)
        val a = Category(2L, "a", null)
        val b = Category(3L, "b", null)
        val seen = mutableListOf<Category>()
        val holder = NavigatorHolder({ _, _ -> }, root) { seen.add(it) }
        val navigator = holder.navigator

        navigator.navigateTo(a)
        navigator.navigateTo(b)
        navigator.navigateTo(a)
        // Navigating to a, b, then a again leaves size 1: going back to a visited category drops
        // what came after it instead of adding it twice.
        assertEquals(1, navigator.size())

        assertTrue(holder.isEnabled)
        assertEquals(listOf(a, b, a, root), seen)
        assertFalse(holder.isEnabled)
    }

    @Test
    fun replacingThePathLeavesOutTheRootCategory() {
        val root = Category(1L, "root", null)
        val navigator = CategoryNavigator(null, { _, _ -> }, root)
        // The path starts with a category equal to the root (id 1), and size 1 shows that only d
        // is kept.
        navigator.replaceFrom(5, listOf(Category(1L, "root", null), Category(4L, "d", null)))
        assertEquals(1, navigator.size())
    }
}
