/*
 * Draws the theme's listDivider drawable between RecyclerView items and reserves room for it
 * through item offsets. The orientation, checked as 0 or 1, selects both the draw routine in
 * onDraw and which side of each item getItemOffsets pads. Offsets use either the drawable's
 * intrinsic size or a value set through setDividerSize, and setDividerColor tints the one shared
 * drawable used for every divider.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

private const val VERTICAL = 0
private const val HORIZONTAL = 1

class DividerItemDecoration2(context: Context, orientation: Int) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?

    private var orientation: Int = 0
    /**
     * -1 means no explicit size, and getItemOffsets then falls back to the drawable's intrinsic
     * size.
     */
    private var dividerSize = -1
    private var excludedViewTypes: MutableList<Int> = mutableListOf()

    init {
        val styledAttributes = context.obtainStyledAttributes(ATTRIBUTES)
        // Index 0 is the only entry in ATTRIBUTES; the TypedArray is recycled right after the
        // read.
        divider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()

        // Routed through setOrientation so an invalid constructor value throws
        // IllegalArgumentException.
        setOrientation(orientation)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // setOrientation allows only 0 or 1, so every value other than HORIZONTAL here is
        // VERTICAL.
        if (orientation == HORIZONTAL) {
            drawHorizontal(canvas, parent)
        } else {
            drawVertical(canvas, parent)
        }
    }

    /**
     * Places one strip to the right of each visible child, spanning the parent's height inside its
     * padding.
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom

        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin
            val right = left + divider?.intrinsicHeight!!
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Example: child bottom 100, bottom margin 8 and intrinsic height 2 give a strip from
            // 108 to 110.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider?.intrinsicHeight!!
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }

    fun setDividerSize(resId: Int) {
        dividerSize = resId
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views being removed or not yet bound report NO_POSITION and get no offset.
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val type = parent.adapter!!.getItemViewType(position)
        if (excludedViewTypes.contains(type)) {
            return
        }

        // Horizontal pads below the item and vertical pads to its right; for example, dividerSize
        // 4 in horizontal mode gives (0, 0, 0, 4).
        if (orientation == HORIZONTAL) {
            outRect.set(0, 0, 0, if (dividerSize == -1) divider?.intrinsicHeight!! else dividerSize)
        } else {
            outRect.set(0, 0, if (dividerSize == -1) divider?.intrinsicWidth!! else dividerSize, 0)
        }
    }

    fun setDividerColor(color: Int) {
        // The drawable is shared, so every divider drawn after this call uses the new color.
        divider!!.setColorFilter(color, PorterDuff.Mode.SRC_OUT)
    }

    fun setOrientation(orientation: Int) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw IllegalArgumentException("invalid orientation")
        }
        this.orientation = orientation
    }

    companion object {

        private val ATTRIBUTES = intArrayOf(android.R.attr.listDivider)
    }
}
