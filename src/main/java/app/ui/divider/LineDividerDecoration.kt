/*
 * Draws a solid horizontal line below each RecyclerView item as a divider. The constructor
 * converts the height from dp into a pixel stroke width on a single Paint. getItemOffsets reserves
 * that many pixels below each item, and onDraw paints the line inside that gap. Both act only on
 * views whose adapter position is below the state's item count.
 */
package app.ui.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class LineDividerDecoration(context: Context?, @ColorInt color: Int, dividerHeight: Float) : RecyclerView.ItemDecoration() {

    private val paint: Paint

    init {
        paint = Paint()
        paint.color = color
        paint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dividerHeight,
            context?.resources?.displayMetrics
        )
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        if (params.viewAdapterPosition < state.itemCount) {
            // toInt truncates, so a 2.6 px stroke reserves only 2 px of space below the item.
            outRect.set(0, 0, 0, paint.strokeWidth.toInt())
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Integer halving means a 3 px stroke gives 1, so the line's centre sits 1 px below the
        // child's bottom edge.
        val halfStrokeWidth = paint.strokeWidth.toInt() / 2

        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams

            if (params.viewAdapterPosition < state.itemCount) {
                c.drawLine(
                    child.left.toFloat(), (child.bottom + halfStrokeWidth).toFloat(),
                    child.right.toFloat(), (child.bottom + halfStrokeWidth).toFloat(), paint
                )
            }
        }
    }
}
