/*
 * Checks how ProductsListPage judges itself from the query results added to it. A ProductsListInfo
 * result with status 2 marks the page failed, and the page's filter is that result's value.
 */
package eu.pelravex.vas.products

import eu.pelravex.vas.entity.QueryResult
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductsListPageTest {

    /**
     * The content section always has status 1, so only the info section's status varies between
     * tests.
     */
    private fun page(infoStatus: Int, info: ProductsListInfo) = ProductsListPage().apply {
        addItem(QueryResult("ProductsListContent", 1, null, null))
        addItem(QueryResult("ProductsListInfo", infoStatus, null, info))
    }

    @Test
    fun failedInfoSectionFailsThePageWhoseFilterIsTheInfo() {
        val info = ProductsListInfo()
        val page = page(2, info)
        assertTrue(page.isFailed)
        assertSame(info, page.filter)
    }

    @Test
    fun pageWithoutFailedSectionIsNotFailed() {
        assertFalse(page(1, ProductsListInfo()).isFailed)
    }
}
