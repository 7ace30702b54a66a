package com.dorrebex.android.toolkit.recyclerview.stickyheader

import app.recycler.StickyHeaderDecoration
import com.calnono.flame.testing.fake
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A list's sticky headers as addStickyHeaders wires them: each row's header is the nearest header row at or above it
 * (-1 before the first), found once and cached until the list changes.
 */
@RunWith(RobolectricTestRunner::class)
class StickyRecyclerViewAdapterTest {

    private data class Header(val title: String)

    private val rows = mutableListOf<Any>(1, Header("May"), 2, 3, Header("June"), 4)
    private val bus = SimpleEventDispatcher<Unit>()
    private val adapter = StickyRecyclerViewAdapter(
        Header::class.java, fake<ItemViewProvider<Header>>(), bus,
        PositionItemProvider<Any> { rows.getOrNull(it) }
    )
    private val clearer = StickyHeaderCacheClearer(StickyHeaderDecoration(adapter, true), bus)

    private fun headerIds() = rows.indices.map(adapter::getHeaderId)

    @Test
    fun eachRowTakesTheNearestHeaderAboveItUntilTheListChanges() {
        assertEquals(listOf(-1L, 1L, 1L, 1L, 4L, 4L), headerIds())

        rows.add(3, Header("Late May"))
        // cached until the adapter reports the change
        assertEquals(1L, adapter.getHeaderId(3))
        clearer.onItemRangeInserted(3, 1)
        assertEquals(listOf(-1L, 1L, 1L, 3L, 3L, 5L, 5L), headerIds())

        rows.removeAt(1)
        clearer.onItemRangeRemoved(1, 1)
        assertEquals(listOf(-1L, -1L, 2L, 2L, 4L, 4L), headerIds())
    }
}
