/*
 * Drives an adapter from createInfiniteAdapter using a loader that counts loadMore calls and whose
 * hasMore flag the test switches. show passes a list to the adapter and idles the main looper so
 * any posted update is applied. bind creates and binds a holder for one position as RecyclerView
 * would, and that binding is where loading is triggered. The tests assert on the load count,
 * itemCount and view types.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calnono.flame.testing.fake
import com.dorrebex.android.base.interfaces.EqualityChecker
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import com.dorrebex.android.toolkit.adapters.infinite.AdapterPendingViewProvider
import com.dorrebex.android.toolkit.adapters.infinite.OnInfiniteListLoader
import com.dorrebex.android.toolkit.view.ViewActionCreator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.adapter.InfiniteAdapters

/**
 * A paged list as the marketplace's event lists build it (InfiniteAdapters.createInfiniteAdapter): while the
 * loader has more, a pending row follows the items and binding it asks for the next page, once until that page
 * arrives; binding an item with 5 or fewer items after it asks early; without more there is no pending row.
 */
@RunWith(RobolectricTestRunner::class)
class InfiniteRecyclerViewAdapterTest {

    private data class Day(val title: String)

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val parent = FrameLayout(context)
    /**
     * Read by the loader's hasMore on each call, so changing it takes effect the next time the
     * adapter asks.
     */
    private var hasMore = true
    private var loads = 0

    private val loader = object : OnInfiniteListLoader {
        override fun loadMore() { loads++ }
        override fun hasMore() = hasMore
    }
    private val pending = object : AdapterPendingViewProvider {
        // The adapter reports this layout id as the pending row's view type, which the tests
        // compare against PENDING.
        override val layoutId: Int get() = PENDING
        override fun createView(parent: ViewGroup): View = ProgressBar(parent.context)
    }
    private val row = object : ItemViewProvider<Any> {
        override val layoutId: Int get() = ROW
        override fun createView(parent: ViewGroup): View = TextView(parent.context)
        override fun getFillerCreator(): ViewActionCreator<Any, View> =
            ViewActionCreator { view -> ValueAction<Any> { (view as TextView).text = it.toString() } }
    }
    private val same = EqualityChecker<Any?> { a, b -> a == b }

    /**
     * No Day values are passed in these tests, so the provider given with Day::class.java is a
     * fake.
     */
    private val adapter = InfiniteAdapters.createInfiniteAdapter<Any, Day>(
        loader,
        AdapterViewsProvider { _, _ -> row },
        pending,
        Day::class.java,
        fake<ItemViewProvider<Day>>(),
        RecyclerView(context),
        DiffComparators(same, same)
    )

    private fun events(count: Int) = (1..count).map { "Concert $it" }

    private fun show(items: List<Any>) {
        adapter.execute(items)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bind(position: Int) {
        // The view type picks the provider, so the pending position gets a ProgressBar holder and
        // item positions get a TextView.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
    }

    @Test
    fun thePendingRowAsksForTheNextPageOnceUntilItArrives() {
        show(events(20))
        // 20 items plus the pending row, which sits at index 20.
        assertEquals(21, adapter.itemCount)
        assertEquals(PENDING, adapter.getItemViewType(20))

        bind(20)
        // The second bind comes before the next page arrives, so it must not ask again.
        bind(20)
        assertEquals(1, loads)

        // The new list holds 40 items, so the pending row moves to index 40; binding it asks
        // again, which shows the arrival cleared the once-only guard.
        show(events(40))
        assertEquals(41, adapter.itemCount)
        bind(40)
        assertEquals(2, loads)
    }

    @Test
    fun anItemNearTheEndAsksEarlyAndNoMoreMeansNoPendingRow() {
        show(events(20))

        bind(13) // 6 items after it
        assertEquals(0, loads)
        bind(14) // 5 items after it
        // Position 15 is also within 5 of the end, but the request from 14 is still open, so loads
        // stays 1.
        bind(15)
        assertEquals(1, loads)

        hasMore = false
        // With hasMore false the 25 items get no pending row, and binding the last item, with 0
        // after it, asks for nothing.
        show(events(25))
        assertEquals(25, adapter.itemCount)
        assertEquals(ROW, adapter.getItemViewType(24))
        bind(24)
        assertEquals(1, loads)
    }

    private companion object {
        const val ROW = 1
        const val PENDING = 2
    }
}
