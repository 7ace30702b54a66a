/*
 * Draws a sticky header for a RecyclerView through the inherited StickyHeaderDecoration and
 * registers itself as that list's item-touch listener so that taps on the header can be detected.
 * Touch handling spans a down/move/up sequence. ACTION_DOWN records the time and position, and
 * ACTION_MOVE marks the gesture as no longer a click once it travels past a dp threshold.
 * ACTION_UP then decides whether to consume the event, calling onToggleHeader(true) on an expanded
 * basket header with visible items. createHeaderView keeps the last header item and view so that
 * callers can query its position and presence.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic.decorator

import app.home.basket.PgBasket
import app.renverex.BasketItemHolder
import app.ui.decoration.StickyHeaderDecoration
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import es.landatec.apps.mobile.android.views.LinearLayoutManagerSmoothScroller
import kotlin.math.sqrt
import ui.header.StickyHeaderAdapter

class ClassicPGHeaderItemDecoration(
    private val recyclerView: RecyclerView, private val stickyHeaderInterface: StickyHeaderAdapter,
    private val linearLayoutManager: LinearLayoutManagerSmoothScroller
) : StickyHeaderDecoration(stickyHeaderInterface, linearLayoutManager),
    RecyclerView.OnItemTouchListener {
    private var headerView: View? = null

    /**
     * Wall-clock time of the last ACTION_DOWN; handleTouchUp measures the time to the up event
     * against CLICK_TIMEOUT_MS.
     */
    private var downTime: Long = 0

    private var downX = 0f
    private var downY = 0f

    /**
     * Null until the first ACTION_DOWN, and an ACTION_UP seen while it is null is never treated as
     * a click.
     */
    private var clickState: StateClick? = null

    /**
     * Last basket built by createHeaderView, which getStickyHeaderPosition resolves to its current
     * adapter index.
     */
    private var stickyHeader: PgBasket? = null

    /**
     * Registering in init means touch tracking starts as soon as the decoration is constructed,
     * with no separate setup call.
     */
    init {
        recyclerView.addOnItemTouchListener(this)
    }

    enum class StateClick {
        WITHIN_CLICK_DISTANCE, // The down/up coordinates were within distance to perform a click.
        OUT_CLICK_DISTANCE // The down/up coordinates were out of distance for a click.
    }

    override fun onInterceptTouchEvent(
        recyclerView: RecyclerView,
        motionEvent: MotionEvent
    ): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                downX = motionEvent.x
                downY = motionEvent.y
                clickState = StateClick.WITHIN_CLICK_DISTANCE
            }

            MotionEvent.ACTION_UP -> {
                val processedResult = handleTouchUp(motionEvent)
                // Returning true intercepts the gesture so the list does not also handle the tap;
                // a null result from handleTouchUp is mapped to false.
                return processedResult ?: false
            }

            MotionEvent.ACTION_MOVE -> {
                if (clickState === StateClick.WITHIN_CLICK_DISTANCE) {
                    // Only the first crossing matters: once OUT_CLICK_DISTANCE is set, later moves
                    // skip the check until the next ACTION_DOWN resets it.
                    if (distance(
                            downX,
                            downY,
                            motionEvent.x,
                            motionEvent.y
                        ) > CLICK_DISTANCE_DP
                    ) {
                        clickState = StateClick.OUT_CLICK_DISTANCE
                        // allow scrolling
                    }
                }
            }
        }
        return false
    }

    /**
     * Euclidean distance in pixels divided by screen density. For example, at density 2.0 a move
     * of 20 px right and 20 px down is about 28.3 px, or 14.1 dp, which is still under the 15 dp
     * limit.
     */
    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return pxToDp(sqrt(((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)).toDouble()).toFloat())
    }

    /* * Convert pixels to DP units. */
    private fun pxToDp(px: Float): Float {
        return px / Resources.getSystem().displayMetrics.density
    }

    private fun handleTouchUp(motionEvent: MotionEvent): Boolean? {
        // A click needs less than 1000 ms between down and up and no move past the distance limit;
        // otherwise the method returns null.
        if (System.currentTimeMillis() - downTime < CLICK_TIMEOUT_MS && clickState === StateClick.WITHIN_CLICK_DISTANCE) {
            // Uses headerOffset when it is positive, else the full headerHeight, as the lower edge
            // of the tappable area. With offset 0 and height 120, a tap at y = 100 qualifies but
            // one at y = 130 does not.
            val topChildHeight =
                if (headerOffset > 0) headerOffset else headerHeight
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                // No visible item
                return false
            }
            val headerPosition = stickyHeaderInterface.getHeaderPositionForItem(firstVisibleItemPosition)
            if (motionEvent.y <= topChildHeight && headerPosition >= 0) {
                // The adapter item at headerPosition must be a PgBasket, or this cast throws.
                val header =
                    stickyHeaderInterface.getItem(headerPosition) as PgBasket
                // Only expanded baskets with visible items are toggled; any other tap falls
                // through to null and is not intercepted.
                if (header.isExpanded && header.hasVisibleItems()) {
                    header.onToggleHeader(true)
                    return true
                }
            }
        }
        return null
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Intentionally empty
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Intentionally empty
    }

    /**
     * Caches both the basket and its view so that getStickyHeaderPosition and hasHeader reflect
     * the most recently built header.
     */
    override fun createHeaderView(position: Int, parent: RecyclerView): View? {
        val header =
            stickyHeaderInterface.getItem(position) as PgBasket
        this.stickyHeader = header
        val holder: BasketItemHolder =
            header.createViewHolder(parent)

        header.bindHeader(holder)
        return holder.itemView.also {
            headerView = it
        }
    }

    /**
     * Null until a header has been created; otherwise it is the basket's current index as reported
     * by the adapter.
     */
    fun getStickyHeaderPosition(): Int? {
        return this.stickyHeader?.let { stickyHeaderInterface.getItemPosition(it) }
    }

    fun invalidateRecyclerView() {
        recyclerView.invalidate()
    }

    /**
     * True only once a header view exists and the inherited headerHeight is positive.
     */
    fun hasHeader(): Boolean {
        return headerView != null && headerHeight > 0
    }

    companion object {
        private const val CLICK_TIMEOUT_MS: Int = 1000
        private const val CLICK_DISTANCE_DP: Int = 15
    }
}
