package com.dorrebex.android.toolkit.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Throws if layoutManager is null or is not a LinearLayoutManager; use linearLayoutManager for a
 * nullable result.
 */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.requireLinearLayoutManager() : LinearLayoutManager = layoutManager as LinearLayoutManager

fun RecyclerView.notifyDataSetChanged() = adapter?.notifyDataSetChanged()

fun RecyclerView.onScrolled(action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dx and dy are ignored, so action runs on every callback in either direction.
            action()
        }
    })
}

/**
 * -1 when the adapter is empty.
 */
val RecyclerView.Adapter<*>.lastPosition: Int
    get() = itemCount - 1

val RecyclerView.linearLayoutManager: LinearLayoutManager?
    get() = layoutManager.let { if (it is LinearLayoutManager) it else null }

/**
 * @return True if RecyclerView can scroll up (show items above currently shown ones) or down
 * (shows items below currently shown ones), false otherwise.
 */
fun RecyclerView.canScrollVertically(): Boolean = canScrollUp() || canScrollDown()

/**
 * Direction 1 checks downward scrolling and -1 checks upward, as in View.canScrollVertically.
 */
fun RecyclerView.canScrollDown(): Boolean = canScrollVertically(1)

fun RecyclerView.canScrollUp(): Boolean = canScrollVertically(-1)
