/*
 * Reserves space after each item for a divider drawable and paints the drawable there.
 * getItemOffsets adds the drawable's intrinsic height below each item when vertical, or its
 * intrinsic width to the right when horizontal. It gives zero offsets for a null divider and,
 * unless showAfterLast is set, for the adapter's last item. onDraw then draws the drawable inside
 * that reserved strip for each attached child, clipped to the padding when the RecyclerView clips
 * to padding.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws divider between elements on recycler view.
 *
 * @param context Context.
 * @param isVertical Should divider be drawn vertical.
 * In case of true divider will be drawn as bottom of item view.
 * @param divider The drawable to be used as divider.
 * When [divider] is null behave as divider has zero dimensions.
 */
class DividerDrawableItemDecoration(
    val context: Context,
    val isVertical: Boolean,
    val divider: Drawable?,
    val showAfterLast: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Reused scratch rectangle for child bounds, which avoids an allocation per child on every
     * draw.
     */
    private val mBounds = Rect()


    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView, divider: Drawable) {
        canvas.save()
        val top: Int
        val bottom: Int
        // With clipToPadding, the divider spans only the padded area and drawing is clipped to it.
        // Otherwise it spans the full size of the parent.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        val itemCount = parent.childCount
        for (i in 0 until itemCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // Adding the translation makes the divider follow items during animations.
            val right = mBounds.right + Math.round(child.translationX)
            // Only the last attached child is checked. If it is the adapter's last item and
            // showAfterLast is false, no divider is drawn for it, which matches the zero offset
            // from getItemOffsets.
            if (i == itemCount - 1 && notShowIfLast(parent, child)) {
                break
            }
            // For example, a right edge of 300 with a 2px wide divider gives bounds 298 to 300,
            // the strip that getItemOffsets reserved.
            val left = right - divider.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView, divider: Drawable) {
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val itemCount = parent.childCount
        for (i in 0 until itemCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            val bottom = mBounds.bottom + Math.round(child.translationY)
            if (i == itemCount - 1 && notShowIfLast(parent, child)) {
                break
            }
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    private fun isLast(parent: RecyclerView, view: View): Boolean {
        // Compares the child's adapter position with itemCount - 1. For example, with 5 items only
        // position 4 counts as last.
        return parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
    }

    private fun notShowIfLast(parent: RecyclerView, child: View): Boolean {
        return !showAfterLast && isLast(parent, child)
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null || notShowIfLast(parent, view)) {
            outRect.set(0, 0, 0, 0)
        } else {
            if (isVertical) {
                outRect.set(0, 0, 0, divider.intrinsicHeight)
            } else {
                outRect.set(0, 0, divider.intrinsicWidth, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn without a layout manager, although getItemOffsets still reserves space.
        if (parent.layoutManager != null && divider != null) {
            if (isVertical) {
                drawVertical(c, parent, divider)
            } else {
                drawHorizontal(c, parent, divider)
            }
        }
    }
}
