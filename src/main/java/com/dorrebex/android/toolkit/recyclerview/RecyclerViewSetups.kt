/*
 * Builds ValueAction<RecyclerView> values that configure a RecyclerView once they are invoked with
 * it. Most wrap an ItemDecoration and pass through the provider-based decoration function, which
 * calls addItemDecoration. The others set the adapter or attach swipe handling. Nothing touches a
 * view until the returned action runs on it.
 */
package com.dorrebex.android.toolkit.recyclerview

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorrebex.android.base.interfaces.ValueAction

fun horizontalDivider(spaceInPixels: Int): ValueAction<RecyclerView> {
    return decoration(DividerItemDecoration.betweenHorizontalItems(spaceInPixels))
}

fun horizontalDivider(borderMargin: Int, spaceInPixels: Int): ValueAction<RecyclerView> {
    return decoration(DividerItemDecoration.betweenHorizontalItems(borderMargin, spaceInPixels))
}

fun horizontalDividerFromDimension(@DimenRes spaceDimensionRes: Int): ValueAction<RecyclerView> {
    // The pixel size is read from the view's resources only when the action runs, so it follows
    // that view's context. getDimensionPixelOffset truncates the dimension to an int.
    return decoration { view ->
        DividerItemDecoration.betweenHorizontalItems(
            view.resources.getDimensionPixelOffset(spaceDimensionRes)
        )
    }
}

fun horizontalDividerWithoutBorders(spaceInPixels: Int): ValueAction<RecyclerView> {
    return decoration(DividerItemDecoration.betweenHorizontalItemsWithoutBorders(spaceInPixels))
}

fun verticalDivider(spaceInPixels: Int): ValueAction<RecyclerView> {
    return decoration(DividerItemDecoration.betweenVerticalItems(spaceInPixels))
}

fun itemMargins(margins: ItemMargins): ValueAction<RecyclerView> = decoration(DividerItemDecoration(margins))

fun decoration(decoration: RecyclerView.ItemDecoration): ValueAction<RecyclerView> {
    // The lambda returns this one instance on every run, so applying the action to several views
    // shares a single decoration object among them.
    return decoration { decoration }
}

fun decoration(provider: (RecyclerView) -> RecyclerView.ItemDecoration): ValueAction<RecyclerView> {
    return ValueAction { view -> view.addItemDecoration(provider(view)) }
}

fun setAdapter(adapter: RecyclerView.Adapter<*>): ValueAction<RecyclerView> {
    return ValueAction { view -> view.adapter = adapter }
}

fun setElementLeftRightSwipe(
    onSwipedAction: (RecyclerView.ViewHolder) -> Unit,
    shouldBeSwipe: (RecyclerView.ViewHolder) -> Boolean = { true },
): ValueAction<RecyclerView> {
    // Each run builds a new ItemTouchHelper around RecyclerViewSwipeLeftRight and attaches it; the
    // helper is neither kept nor returned.
    return ValueAction { view ->
        ItemTouchHelper(RecyclerViewSwipeLeftRight(shouldBeSwipe, onSwipedAction)).also {
            it.attachToRecyclerView(view)
        }
    }
}
