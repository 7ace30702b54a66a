/*
 * Lets an ItemTouchHelper swipe items both ways, deciding per item whether swiping is allowed.
 * Every completed swipe goes to one callback whatever its direction, and drag reordering stays
 * off.
 */
package com.dorrebex.android.toolkit.recyclerview

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

private const val SWIPE_LEFT_AND_RIGHT_FLAG = ItemTouchHelper.START or ItemTouchHelper.END
private const val SWIPE_TURN_OFF_FLAG = 0

/**
 * The super constructor gets zero drag and swipe flags, so swipe directions come only from the
 * getSwipeDirs override.
 */
class RecyclerViewSwipeLeftRight(
    private val shouldBeSwipe: (RecyclerView.ViewHolder) -> Boolean,
    private val onSipedAction: (RecyclerView.ViewHolder) -> Unit,
) : ItemTouchHelper.SimpleCallback(SWIPE_TURN_OFF_FLAG, SWIPE_TURN_OFF_FLAG) {
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when {
            shouldBeSwipe(viewHolder) -> SWIPE_LEFT_AND_RIGHT_FLAG
            else -> SWIPE_TURN_OFF_FLAG
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false means no move is ever accepted, so items are never reordered by
        // dragging.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSipedAction(viewHolder)
    }
}
