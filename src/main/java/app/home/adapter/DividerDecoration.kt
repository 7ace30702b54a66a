/*
 * Draws a divider drawable below list rows, inset from both edges, and stops before the row whose
 * view type HomeAdapter marks as the footer.
 */
package app.home.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.DimenIds
import app.common.view.getDrawableCompat

class DividerDecoration(private val adapter: HomeAdapter, private val context: Context, private val resId: Int) : RecyclerView.ItemDecoration() {
    /**
     * The !! makes construction throw if the resource yields no drawable.
     */
    private val drawable: Drawable = context.getDrawableCompat(resId)!!

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val startLeft = context.resources.getDimension(DimenIds.dividerHorizontalMargin).toInt()
        val left = parent.paddingLeft + startLeft
        // Example: width 1080, no padding and a 16 px margin give a line from x 16 to x 1064.
        val right = parent.width - parent.paddingRight - startLeft

        // The last adapter item gets no divider, and with zero items the range below is empty.
        val childCount = parent.adapter!!.itemCount - 1

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i) ?: continue

            val params = child.layoutParams as RecyclerView.LayoutParams
            // Stops drawing once the next item is the footer
            if (adapter.isDelegateViewType(parent.adapter!!.getItemViewType(i + 1))) {
                break
            }

            val top = child.bottom + params.bottomMargin
            val bottom = top + drawable.intrinsicHeight

            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
    }
}
