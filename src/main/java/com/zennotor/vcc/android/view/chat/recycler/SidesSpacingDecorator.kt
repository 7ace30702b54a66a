package com.zennotor.vcc.android.view.chat.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list: padding pixels before the first item and after the last one, so the row keeps
 * the chat's side margins while its items scroll edge to edge.
 */
class SidesSpacingDecorator(private val padding: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) {
            outRect.left = padding
        }
        if (position == state.itemCount - 1) {
            outRect.right = padding
        }
    }
}
