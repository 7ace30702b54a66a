/*
 * Checks that ProductsListRequest writes the tab id and sort mode of its FilteringTab into the
 * ProductsListContent query. The tab is built with 5 and set to 9 afterwards, and 9 is what the
 * query carries.
 */
package eu.pelravex.vas.products

import eu.pelravex.vas.entity.ScreenType2
import eu.pelravex.vas.matchers.PageInfo
import eu.pelravex.vas.productlist.FilteringTab
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductsListRequestTest {

    @Test
    fun theFilteredTabAndSortModeGoIntoTheProductsListContentQuery() {
        val tab = FilteringTab(5L).setSortModeId(2L)
        tab.setTabId(9L)

        val query = ProductsListRequest(tab, PageInfo.getDefault()).findQuery(ScreenType2.ProductsListContent.getName())

        assertEquals(9L, query.getValue("FilteringTabID"))
        assertEquals(2L, query.getValue("SortModeID"))
    }
}
