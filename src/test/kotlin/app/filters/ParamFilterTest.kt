/*
 * Checks that ParamFilter.onFiltersSelected stores the chosen map as filters, makes the filter
 * match the SearchParams its supplier returns, and calls the refresh callback once. The filter's
 * id stays 0.
 */
package app.filters

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ParamFilterTest {

    @Test
    fun selectedFiltersAreStoredHandedBackToTheFilterScreenAndRefreshTheList() {
        val params = SearchParams()
        var refreshes = 0
        val filter = ParamFilter({ params }, { refreshes++ })
        val chosen = mapOf<String, Any>("colour" to "red")

        filter.onFiltersSelected(chosen, mapOf("colour" to "Red"))

        assertEquals(chosen, filter.filters)
        assertTrue(filter.matchesParams(params))
        assertEquals(1, refreshes)
        assertEquals(0L, filter.id)
    }
}
