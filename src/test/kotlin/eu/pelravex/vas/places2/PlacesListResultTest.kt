/*
 * Builds a places list request from search parameters and a page, then reads back the values
 * stored in its two named queries.
 */
package eu.pelravex.vas.places2

import app.filters.SearchParams
import eu.pelravex.vas.matchers.PageInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlacesListResultTest {

    @Test
    fun `the content section carries sort mode and category, the info section the category only`() {
        val params = SearchParams().setSortModeId(3L).apply { categoryId = 7L }

        val request = PlacesListResult.fromResponse(params, PageInfo(0, 20))

        val content = request.findQuery("PlacesListContent")
        val info = request.findQuery("PlacesListInfo")
        // Sort mode 3 reaches only the content query; category 7 reaches both, and the info
        // query's SortModeID reads null.
        assertEquals(listOf(3L, 7L), listOf(content.getValue("SortModeID"), content.getValue("CategoryID")))
        assertEquals(listOf(null, 7L), listOf(info.getValue("SortModeID"), info.getValue("CategoryID")))
    }
}
