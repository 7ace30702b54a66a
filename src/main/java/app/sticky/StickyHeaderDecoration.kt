/*
 * Draws the header that governs the top row of a RecyclerView as a pinned overlay, and slides it
 * upward when the next header reaches it. Headers are the adapter items implementing
 * StickyHeaderItem. onDrawOver finds the header, getHeaderView creates, binds and lays out a
 * holder for it, and the holder is cached in stickyHeader. The cache is dropped on a full data
 * change or any layout change, so the next draw rebuilds it. A touch-down on the overlay is
 * intercepted and reported with the header's adapter position.
 */
package app.sticky

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration<T>(
    parent: RecyclerView,
    private val adapter: BaseListAdapter<T>,
    private val onHeaderClickListener: ((Int) -> Unit)? = null,
) : RecyclerView.ItemDecoration() {

    /**
     * Cached pair of adapter position and bound holder for the drawn header; null forces
     * getHeaderView to create and bind a new holder.
     */
    private var stickyHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // Registers only on the adapter the RecyclerView holds at construction, if any; only
        // onChanged clears the cache, so range notifications keep the cached header.
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                stickyHeader = null
            }
        })
        parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                stickyHeader = null
            }
        })
        // A tap on the pinned header is forwarded to the click listener
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {

            override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
                // The hit test compares against the holder's own bottom, which is its measured
                // height because it is laid out at 0, without adding top padding.
                if (event.action == MotionEvent.ACTION_DOWN && (stickyHeader?.second?.itemView?.bottom ?: 0) >= event.y) {
                    stickyHeader?.let { header ->
                        val firstVisiblePosition = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        // Example: items [H0, a, b, H3], first visible 2: H0 lies before it and
                        // item 2 is not a header, so the tap is taken and the listener gets
                        // header.first.
                        val hasStickyHeaderBefore = adapter.items.subList(0, firstVisiblePosition).any { it is StickyHeaderItem }
                        if (adapter.items[firstVisiblePosition] !is StickyHeaderItem && hasStickyHeaderBefore) {
                            onHeaderClickListener?.let {
                                it.invoke(header.first)
                                adapter.notifyItemChanged(firstVisiblePosition)
                            }
                            // Returning true consumes the gesture even when no listener is set.
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // The child under the padded top-left corner gives the position whose nearest preceding
        // header is pinned.
        val topChild = parent.findChildViewUnder(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat()) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return
        val currentHeader = getHeaderView(topChildPosition, parent) ?: return
        // Finds the row at the y just below the pinned header's bottom, shifted down by top
        // padding.
        val childInContact = findChildAtContactPoint(parent, currentHeader.bottom + parent.paddingTop) ?: return
        val childInContactPosition = parent.getChildAdapterPosition(childInContact)
        if (childInContactPosition == RecyclerView.NO_POSITION) return
        // A header at that point means the next header is touching the pinned one, so the pinned
        // one is pushed up.
        if (isHeader(childInContactPosition)) {
            drawPushedHeader(canvas, currentHeader, childInContact, parent.paddingTop)
        } else {
            drawHeader(canvas, currentHeader, parent.paddingTop)
        }
    }

    private fun drawHeader(canvas: Canvas, header: View, topPadding: Int) {
        canvas.save()
        canvas.translate(0f, topPadding.toFloat())
        header.draw(canvas)
        canvas.restore()
    }

    private fun measureAndLayout(parent: ViewGroup, header: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Unspecified height lets the header take its wanted height, while the width fills the
        // parent minus horizontal padding.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams.height)
        header.measure(childWidth, childHeight)
        // Laid out at the origin; both draw methods supply the on-screen offset by translating the
        // canvas.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    private fun drawPushedHeader(canvas: Canvas, currentHeader: View, childInContact: View, topPadding: Int) {
        canvas.save()
        // Clipping to the pinned slot hides the part pushed above the top padding.
        canvas.clipRect(0, topPadding, canvas.width, topPadding + currentHeader.height)
        // Keeps the header's bottom flush with the incoming header's top: with padding 16, height
        // 48 and child top 60, it is drawn at 12 to 60 and the clip shows 16 to 60.
        canvas.translate(0f, (childInContact.top - currentHeader.height).toFloat())
        currentHeader.draw(canvas)
        canvas.restore()
    }

    private fun findChildAtContactPoint(parent: RecyclerView, contactPoint: Int): View? {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val bounds = Rect()
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Half-open test: a row whose bottom equals the contact point is skipped and the row
            // starting there matches.
            if (bounds.bottom > contactPoint && bounds.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    /**
     * Walks backward to the nearest header at or before initialPosition and returns -1 when there
     * is none, for example starting from 0 when item 0 is not a header.
     */
    private fun findHeaderPosition(initialPosition: Int): Int {
        var position = initialPosition
        while (true) {
            if (isHeader(position)) {
                return position
            } else {
                position--
            }
            if (position < 0) {
                return -1
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getHeaderView(headerPosition: Int, parent: RecyclerView): View? {
        parent.adapter ?: return null
        val position = findHeaderPosition(headerPosition)
        if (position == -1) return null
        val viewType = parent.adapter?.getItemViewType(position) ?: return null
        val header = stickyHeader
        // The cached holder is reused only for the same position and view type; otherwise a new
        // holder is created and bound.
        if (header != null && header.first == position && header.second.itemViewType == viewType) {
            return header.second.itemView
        }
        return parent.adapter?.createViewHolder(parent, viewType)?.let {
            (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.onBindViewHolder(it, position, listOf(IsSticky))
            measureAndLayout(parent, it.itemView)
            stickyHeader = position to it
            return@let it.itemView
        }
    }

    private fun isHeader(itemPosition: Int): Boolean {
        // Reads the constructor's adapter, so its items must match the positions the RecyclerView
        // reports.
        return adapter.items[itemPosition] is StickyHeaderItem
    }

    private data object IsSticky

    interface StickyHeaderItem
}
