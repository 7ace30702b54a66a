/*
 * Draws a pinned copy of the current section header over the top of a RecyclerView and pushes it
 * upward as the next header arrives. On each onDrawOver it takes the first visible item, asks the
 * StickyHeaderAdapter for that item's header position, builds the view through the subclass's
 * createHeaderView, and measures it to the parent's width. It then finds the child that touches
 * the header's bottom edge. If that child is itself a header, the current header is drawn shifted
 * up by the overlap; otherwise it is drawn at the top. headerHeight and headerOffset keep the last
 * measured height and draw offset for subclasses to read.
 */
package app.ui.decoration

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.landatec.apps.mobile.android.views.LinearLayoutManagerSmoothScroller
import ui.header.StickyHeaderAdapter

abstract class StickyHeaderDecoration(private val stickyInterface: StickyHeaderAdapter,
                                      private val linearLayoutManager: LinearLayoutManagerSmoothScroller
) : RecyclerView.ItemDecoration() {

    protected var headerHeight = 0
        private set
    protected var headerOffset = 0
        private set

    /**
     * Called on every draw pass; the returned view is measured and laid out here before it is
     * drawn.
     */
    protected abstract fun createHeaderView(position: Int, parent: RecyclerView): View

    private fun drawHeader(canvas: Canvas, header: View) {
        // An offset of 0 means the header is pinned flush with the top.
        headerOffset = 0
        canvas.save()
        canvas.translate(0f, headerOffset.toFloat())
        header.draw(canvas)
        canvas.restore()
    }

    open fun drawHeaderTransition(canvas: Canvas, currentHeader: View, nextHeader: View) {
        headerOffset = nextHeader.top
        canvas.save()
        // Example: next header top 30 and current height 50 draw the current header at -20, so it
        // looks pushed partly off screen.
        canvas.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(canvas)
        canvas.restore()
    }

    private fun layoutHeader(parent: ViewGroup, header: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Width is exact to the parent minus its horizontal padding, while height is unbounded, so
        // the header takes its own wrap or fixed height.
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams.height)

        header.measure(childWidth, childHeight)
        // Laid out at the origin; its place on screen comes only from the canvas translation when
        // it is drawn.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)

        headerHeight = header.measuredHeight
    }

    private fun findHeaderAt(parent: RecyclerView, contactPoint: Int, currentHeaderPos: Int): View? {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val extra: Int
            // Header children count as headerHeight tall for the contact test; for example,
            // headerHeight 60 and child height 40 give extra 20.
            extra = if (currentHeaderPos != i && parent.getChildAdapterPosition(child) != RecyclerView.NO_POSITION && stickyInterface.isHeader(parent.getChildAdapterPosition(child))) {
                headerHeight - child.height
            } else
                0

            // The adjustment applies only to children whose top lies below the parent's top edge.
            val childBottom = if (child.top > 0) child.bottom + extra else child.bottom
            // Returns the first child, in child order, whose span covers contactPoint, or null
            // when none does.
            if (childBottom > contactPoint) {
                if (child.top <= contactPoint) {
                    // This child overlaps the contactPoint
                    return child
                }
            }
        }
        return null
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val topChildPos = linearLayoutManager.findFirstVisibleItemPosition()
        // NO_POSITION when no item is visible, so nothing is drawn.
        if (topChildPos == RecyclerView.NO_POSITION) {
            return
        }

        val headerPos = stickyInterface.getHeaderPositionForItem(topChildPos)
        // A negative position means the top item has no header, so nothing is pinned.
        if (headerPos >= 0) {
            val currentHeader = createHeaderView(headerPos, parent)
            layoutHeader(parent, currentHeader)

            // currentHeader.bottom equals its measured height because layoutHeader placed it at 0;
            // if no child touches that edge, nothing is drawn.
            val childInContact = findHeaderAt(parent, currentHeader.bottom, headerPos) ?: return

            val childAdapterPosition = parent.getChildAdapterPosition(childInContact)
            if (childAdapterPosition != RecyclerView.NO_POSITION && stickyInterface.isHeader(childAdapterPosition)) {
                drawHeaderTransition(canvas, currentHeader, childInContact)
            } else {
                drawHeader(canvas, currentHeader)
            }
        }
    }
}
