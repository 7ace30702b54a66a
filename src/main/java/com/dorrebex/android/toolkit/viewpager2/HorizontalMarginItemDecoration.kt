/*
 * Item decoration that gives every RecyclerView item fixed left and right offsets in pixels and
 * leaves top and bottom untouched.
 */
package com.dorrebex.android.toolkit.viewpager2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class HorizontalMarginItemDecoration(
    val horizontalMarginLeftInPx: Int,
    val horizontalMarginRightInPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = horizontalMarginRightInPx
        outRect.left = horizontalMarginLeftInPx
    }

}
