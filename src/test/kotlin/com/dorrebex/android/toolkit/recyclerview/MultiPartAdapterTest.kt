/*
 * Builds list sections with AdapterSection and checks them through MultiRecyclerViewAdapter. Each
 * section is a views part for strings followed by an action part for the empty-state row.
 * section() wires both parts on a builder, and emptyStateCallback takes the section's new list and
 * updates both parts. shown() creates and binds a holder for a list position and returns the
 * displayed text. A data observer records the range notifications the combined adapter sends.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.android.base.interfaces.EqualityChecker
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import com.dorrebex.android.toolkit.view.ViewActionCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.adapter.AdapterSection
import ui.adapter.PartRegistries

/**
 * Sections of one list as AdapterSection builds them on a MultiPartAdapter (items part, then an empty-state row
 * part): the row shows only while the section's list is empty; each part keeps its own view types; a list position
 * binds the item at its place inside its part, and a part's changes reach the list shifted by the parts before it.
 */
@RunWith(RobolectricTestRunner::class)
class MultiPartAdapterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val parent = FrameLayout(context)
    private val same = EqualityChecker<Any?> { a, b -> a == b }

    private val row = object : ItemViewProvider<String> {
        override val layoutId: Int get() = android.R.layout.simple_list_item_2
        override fun createView(parent: ViewGroup): View = TextView(parent.context)
        override fun getFillerCreator(): ViewActionCreator<String, View> =
            ViewActionCreator { view -> ValueAction<String> { (view as TextView).text = it } }
    }

    /**
     * Parts are added in order, so within a section the items come first and the empty-state row
     * follows them.
     */
    private fun section(builder: AdapterSection.AdapterBuilder, emptyText: String): AdapterSection<String> =
        builder.addViewsPart(AdapterViewsProvider<String> { _, _ -> row }, DiffComparators<String>(same, same))
            .addActionPart(android.R.layout.simple_list_item_1, ViewActionCreator<Unit, View> { view ->
                ValueAction<Unit> { (view.findViewById<TextView>(android.R.id.text1)).text = emptyText }
            })

    private fun RecyclerView.Adapter<RecyclerViewHolder>.shown(position: Int): String {
        val holder = onCreateViewHolder(parent, getItemViewType(position))
        onBindViewHolder(holder, position)
        val view = holder.itemView
        // The empty-state row is found by text1; an item row is a bare TextView without an id,
        // which findViewById does not match, so the view itself is used.
        return (view.findViewById<TextView>(android.R.id.text1) ?: view as TextView).text.toString()
    }

    @Test
    fun aSectionShowsItsEmptyRowOnlyWhileItsListIsEmpty() {
        val tickets = section(PartRegistries.createRegistry(), "No tickets yet")
        val list = MultiRecyclerViewAdapter(tickets.adapter)

        tickets.emptyStateCallback.execute(emptyList())
        // An empty list shows only the empty-state row.
        assertEquals(1, list.itemCount)
        assertEquals("No tickets yet", list.shown(0))

        tickets.emptyStateCallback.execute(listOf("Bus ticket", "Tram ticket"))
        // Two items and no empty-state row, so position 1 is the second item.
        assertEquals(2, list.itemCount)
        assertEquals("Tram ticket", list.shown(1))
    }

    @Test
    fun aLaterSectionsChangesAreShiftedByTheSectionsBeforeIt() {
        // Both sections are added through one builder on one MultiPartAdapter, so their four parts
        // sit in a single list in the order they were added.
        val builder = AdapterSection.AdapterBuilder(MultiPartAdapter())
        val active = section(builder, "No active tickets")
        val past = section(builder, "No past tickets")
        val list = MultiRecyclerViewAdapter(active.adapter)
        active.emptyStateCallback.execute(listOf("Day pass", "Week pass"))
        past.emptyStateCallback.execute(listOf("Single ride", "Night ride"))

        val changes = mutableListOf<String>()
        list.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes += "all" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "inserted $positionStart+$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "removed $positionStart+$itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { changes += "changed $positionStart+$itemCount" }
        })

        // Inserting "Airport ride" at index 1 of the past items is reported at list position 3: 2
        // active items, 0 rows for the hidden active empty state, then 1.
        past.emptyStateCallback.execute(listOf("Single ride", "Airport ride", "Night ride"))

        assertEquals("inserted 3+1", changes.first())
        assertEquals(5, list.itemCount)
        assertEquals("Airport ride", list.shown(3))
        // the same row layout in two parts still gives two view types
        assertNotEquals(list.getItemViewType(0), list.getItemViewType(2))

        changes.clear()
        // Emptying the active section removes its two rows at 0, and its empty-state row appears
        // at 0. The past items then start at 1, giving 4 rows: 1 empty-state row and 3 past items.
        active.emptyStateCallback.execute(emptyList())
        assertEquals("removed 0+2", changes.first())
        assertEquals(4, list.itemCount)
        assertEquals("No active tickets", list.shown(0))
        assertEquals("Single ride", list.shown(1))
    }
}
