package eu.pelravex.vas.paging

import com.google.gson.Gson
import eu.pelravex.vas.matchers.PageInfo
import eu.pelravex.vas.order3.OrderList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The order list's pages served from the cached list: with nothing more on the server the last page comes from the cache; a page past the cache asks only for the missing tail and joins it. */
class PagedLoaderTest {

    private fun orders(hasMore: Boolean, vararg ids: Int) = Gson().fromJson(
        "{\"page\":{\"offset\":0,\"hasMore\":$hasMore},\"orders\":[${ids.joinToString { "{\"id\":$it}" }}]}", OrderList::class.java)

    @Test
    fun theLastPageIsServedFromTheCachedOrders() {
        val page = PagedLoader<OrderList, OrderList.Order>(PageInfo(1, 10)) { }.load(orders(false, 1, 2, 3))
        assertEquals(listOf(2L, 3L), page.data.orders.map { it.id })
    }

    @Test
    fun aPagePastTheCacheRequestsTheTailAndJoinsIt() {
        val requested = mutableListOf<PageInfo>()
        val loader = PagedLoader<OrderList, OrderList.Order>(PageInfo(1, 5)) { requested += it }
        assertFalse(loader.load(orders(true, 1, 2, 3)).isValid)
        assertEquals(listOf(PageInfo(3, 3)), requested)
        val tail = orders(false, 4, 5, 6)
        loader.save(tail)
        assertEquals(listOf(2L, 3L, 4L, 5L, 6L), tail.orders.map { it.id })
    }
}
