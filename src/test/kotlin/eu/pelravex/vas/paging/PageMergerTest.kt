package eu.pelravex.vas.paging

import com.google.gson.Gson
import eu.pelravex.vas.order3.OrderList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A downloaded page of orders is written into the cached list at its own offset; the merged list starts at the cached offset and has more only if the new page says so. */
class PageMergerTest {

    private fun orders(offset: Int, hasMore: Boolean, vararg ids: Int) = Gson().fromJson(
        "{\"page\":{\"offset\":$offset,\"hasMore\":$hasMore},\"orders\":[${ids.joinToString { "{\"id\":$it}" }}]}", OrderList::class.java)

    @Test
    fun theNextPageIsJoinedAtItsOffset() {
        val merged = PageMerger<OrderList, OrderList.Order>(PageMerger.Strategy.TO_DOWNLOADED)
            .merge(orders(0, true, 1, 2, 3), orders(2, false, 3, 4, 5))
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), merged.data.map { it.id })
        assertEquals(0, merged.count())
        assertFalse(merged.hasMore())
    }
}
