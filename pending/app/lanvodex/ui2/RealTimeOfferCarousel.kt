/*
 * Shows a horizontal ViewPager2 of offer items with previous and next arrow views that wrap around
 * at either end. In init the adapter is attached and two page-change callbacks are registered. The
 * first reveals the arrows, forwards selection and change events to the public callbacks, and
 * jumps to page 0 when the user drags on the last page. The second marks the current and
 * neighbouring pages for accessibility. Items enter through updateItems and leave through
 * removeItem, both via the same ItemListAdapter, with follow-up adapter notifications posted to
 * the view's message queue. selectedItem is shared by updateItems and scrollToNextItem.
 */
package app.lanvodex.ui2

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.delegates.AdapterDelegate
import app.common.view.adjustPagerMargins
import app.common.view.clearAccessibilityFocus
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportantNoDescendants
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.lanvodex.Render
import app.lanvodex.carousel.ItemListAdapter
import app.lanvodex.carousel.RealTimeOfferCarouselItem
import app.resources5.R
import com.calnono.one.presentation.view.viewpager.callback.GenericOnPageChangeCallback
import com.calnono.one.lanvodex.ui.carrousel.callback.RealTimeOfferOnPageChangeCallback
import com.calnono.one.lanvodex.ui.databinding.ViewRealtimeOfferCarrouselBinding
import brireto.RTOCarousel as RtoCarousel

class RealTimeOfferCarousel(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * -1 equals NO_ITEM_SELECTED. While it holds that value, the next scrollToNextItem call only
     * records the current page.
     */
    var selectedItem = -1

    private lateinit var binding: ViewRealtimeOfferCarrouselBinding
    /**
     * init hands this instance to the pager once, so assigning a different adapter here later does
     * not reach binding.pager.
     */
    var carouselAdapter = ItemListAdapter<RealTimeOfferCarouselItem>()
    val carouselViewPager: ViewPager2
        get() = binding.pager

    val currentPosition: Int
        get() = carouselViewPager.currentItem

    val items: List<RealTimeOfferCarouselItem>
        get() = carouselAdapter.items

    /**
     * Unlike the banner, these tags put the suffix before the RtoCarousel name. A null value is
     * written into each tag as the text "null".
     */
    var suffixIdTag: String? = null
        set(value) {
            field = value
            binding.firstView.tag = "$value${RtoCarousel().arrowLeft}"
            binding.secondView.tag = "$value${RtoCarousel().arrowRight}"
            binding.pager.tag = "$value${RtoCarousel().viewPager}"
        }
    /**
     * Receives the scroll state first and the index second, in the order
     * RealTimeOfferOnPageChangeCallback supplies them.
     */
    var onPageSelected: ((Int, Int) -> Unit)? = null
    var onPageChanged: ((Int) -> Unit)? = null
    /**
     * mainAction runs only through invokeMainAction. closeAction runs at the start of removeItem,
     * even when nothing is then removed.
     */
    var mainAction: ((Render) -> Unit)? = null
    var closeAction: ((Render) -> Unit)? = null

    init {
        // Inflation must come first: binding is lateinit, and every later step in init reads it.
        binding = ViewRealtimeOfferCarrouselBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.pager.adapter = carouselAdapter
        binding.pager.registerOnPageChangeCallback(RealTimeOfferOnPageChangeCallback(
            onPageSelected = { scrollState, index ->
                showDescriptions()
                onPageSelected?.invoke(scrollState, index)
                binding.pager.post {
                    binding.pager.invalidate()
                    binding.pager.requestLayout()
                }
            },
            onPageChanged = { index ->
                onPageChanged?.invoke(index)
            },
            onDraggingLastPage = { index, scrollState ->
                if (index == carouselAdapter.itemCount - 1 &&
                    scrollState == RealTimeOfferOnPageChangeCallback.ScrollState.DRAGGING) {
                    binding.pager.post { binding.pager.setCurrentItem(0, true) }
                }
            }
        ))
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps up to two pages on each side of the current one attached, so neighbouring pages
        // are already laid out when they scroll in.
        binding.pager.offscreenPageLimit = 2
        (binding.pager.getChildAt(0) as RecyclerView).setHasFixedSize(false)
        (binding.pager.getChildAt(0) as RecyclerView).layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.pager.children.filterIsInstance<RecyclerView>().firstOrNull()?.let {
            // Keeps the inner list from dispatching nested scroll events to a scrolling parent.
            it.isNestedScrollingEnabled = false
        }
        // Previous arrow: index 0 wraps to the last item, and any other index steps back one. With
        // 5 items, index 0 goes to 4 and index 3 goes to 2. coerceAtLeast(0) treats a negative
        // index as 0.
        binding.firstView.setDefaultThrottledClickListener {
            binding.pager.apply {
                val currentItem = currentItem.coerceAtLeast(0)
                if (currentItem == 0) {
                    setCurrentItem(items.size - 1, true)
                } else {
                    setCurrentItem(currentItem - 1, true)
                }
                // A new Handler on the calling thread waits DELAY_BETWEEN_PAGES (600 ms), giving
                // the smooth scroll time to run before the pager takes and then drops
                // accessibility focus.
                Handler().postDelayed({
                    setAccessibilityFocus()
                    clearAccessibilityFocus()
                }, DELAY_BETWEEN_PAGES)
            }
        }
        // Next arrow: the last index wraps to 0, and any other index steps forward one. With 5
        // items, index 4 goes to 0 and index 1 goes to 2. coerceAtMost caps an index past the end
        // at the last index.
        binding.secondView.setDefaultThrottledClickListener {
            binding.pager.apply {
                val currentItem = currentItem.coerceAtMost(items.size - 1)
                if (currentItem == items.size - 1) {
                    setCurrentItem(0, true)
                } else {
                    setCurrentItem(currentItem + 1, true)
                }
                Handler().postDelayed({
                    setAccessibilityFocus()
                    clearAccessibilityFocus()
                }, DELAY_BETWEEN_PAGES)
            }
        }
        // Runs after the pager and arrows are set up, because it registers a second page callback
        // and reads the arrows' visibility.
        setupAccessibility()
    }

    fun registerDelegate(adapterDelegate: AdapterDelegate<List<RealTimeOfferCarouselItem>>) {
        carouselAdapter.setDelegate(adapterDelegate)
    }

    /**
     * position must be a valid index of the current list, or removeAt throws
     * IndexOutOfBoundsException. Removal happens only when the list is longer than ITEM_LENGTH
     * (0), so an empty list skips it, although closeAction has already run.
     */
    fun removeItem(item: Render, position: Int) {
        closeAction?.invoke(item)
        val updatedList = carouselAdapter.items.toMutableList()
        if (updatedList.size > ITEM_LENGTH) {
            updatedList.removeAt(position)
            // The adapter gets the shortened list at once, while notifyItemRemoved is posted to
            // run on a later pass of the message queue.
            carouselAdapter.updateItems(updatedList)
            post {
                carouselAdapter.notifyItemRemoved(position)
            }
        }
    }

    /**
     * Stores selectedPosition for scrollToNextItem, so the next scrollToNextItem call advances
     * instead of only recording the page. The jump to selectedPosition is not animated.
     */
    fun updateItems(listItems: List<RealTimeOfferCarouselItem>, selectedPosition: Int) {
        selectedItem = selectedPosition
        with(binding) {
            carouselAdapter.updateItems(listItems)
            pager.setCurrentItem(selectedPosition, false)
        }
        // Only for position 0, a posted notifyItemChanged(0) asks the adapter to rebind the first
        // item after the new list is set.
        if (selectedPosition == 0) {
            post {
                carouselAdapter.notifyItemChanged(selectedPosition)
            }
        }
    }

    fun setPageMargins(nextItemVisibleInDp: Int,
                       horizontalMarginInDp: Int) =
        binding.pager.adjustPagerMargins(nextItemVisibleInDp, horizontalMarginInDp)

    fun invokeMainAction(item: Render) = mainAction?.invoke(item)

    /**
     * While selectedItem is -1, a call only records the current page. Each later call records it
     * and moves one page forward, wrapping from the last page to 0. For example, with 3 items on
     * index 2 the posted move goes to 0.
     */
    fun scrollToNextItem() {
        if (selectedItem == NO_ITEM_SELECTED) {
            selectedItem = currentPosition
        } else {
            selectedItem = currentPosition
            if (selectedItem == carouselAdapter.itemCount - 1) {
                binding.pager.post {
                    binding.pager.setCurrentItem(0, true)
                }
            } else {
                binding.pager.post {
                    binding.pager.setCurrentItem(selectedItem + 1, true)
                }
            }
        }
    }

    /**
     * The transformer runs for every attached page on each scroll frame, and each run rereads both
     * dimension resources.
     */
    fun applyPageTransformer(marginResId: Int, offsetResId: Int) = with(binding.pager) {
        setPageTransformer { page, position ->
            applyTransformation(this, marginResId, offsetResId, page, position)
        }
    }

    private fun applyTransformation(
        viewPager: ViewPager2, margin: Int, offset: Int, page: View, position: Float,
    ) = with(viewPager) {
        val pageMargin = resources.getDimensionPixelSize(margin)
        val pageOffset = resources.getDimensionPixelSize(offset)
        // Every transform call also invalidates the page and requests layout for it.
        page.invalidate()
        page.requestLayout()
        // position is the page's distance from the current page, in pages. With pageOffset 16px
        // and margin 8px, the factor is -(2*16+8) = -40, so the page at position 1 shifts 40px
        // toward the current page and the one at -1 shifts 40px the other way.
        val transformationOffset = position * -(2 * pageOffset + pageMargin)
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In right-to-left layouts the sign is flipped, so pages pull toward the current page
            // from the mirrored side.
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -transformationOffset
            } else {
                page.translationX = transformationOffset
            }
        } else {
            page.translationY = transformationOffset
        }
    }

    /**
     * Every page selection calls this. It makes both arrows visible.
     */
    fun showDescriptions() {
        binding.firstView.visibility = View.VISIBLE
        binding.secondView.visibility = View.VISIBLE
    }

    /**
     * Sets the arrow's spoken label and, through setAccessibilityInfo, its traversal order
     * relative to afterView and beforeView. Both views default to null.
     */
    private fun setFirstContentDescription(
        contentDescription: CharSequence,
        afterView: View? = null,
        beforeView: View? = null,
    ) = with (binding.firstView) {
        this.contentDescription = contentDescription
        setAccessibilityInfo(traversalAfter = afterView, traversalBefore = beforeView)
    }

    private fun setSecondContentDescription(
        contentDescription: CharSequence,
        afterView: View? = null,
        beforeView: View? = null,
    ) = with (binding.secondView) {
        this.contentDescription = contentDescription
        setAccessibilityInfo(traversalAfter = afterView, traversalBefore = beforeView)
    }

    // The pager keeps its pages in an inner RecyclerView
    private fun ViewPager2.findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder? {
        // Returns the lookup from the first RecyclerView child. The result is null when there is
        // no such child or when no holder is bound at that position, such as a page outside the
        // attached range.
        children.forEach { child ->
            if (child is RecyclerView) {
                return child.findViewHolderForAdapterPosition(position)
            }
        }
        return null
    }

    /**
     * On selection, the current page and the page after the previous one get false, and the
     * previous page gets true. Moving from 1 to 2 marks page 2 false, then page 1 true, then page
     * 2 false again. Moving from 2 to 1 marks page 1 false, page 2 true and page 3 false.
     */
    private fun setupAccessibility() {
        binding.pager.registerOnPageChangeCallback(GenericOnPageChangeCallback(
            onPageSelected = { currentPosition, previousPosition, swipeDirectionType ->
                binding.pager.findViewHolderForAdapterPosition(currentPosition)?.itemView?.let {
                    it.setAccessibilityImportantNoDescendants(false)
                }
                binding.pager.findViewHolderForAdapterPosition(previousPosition)?.itemView?.let {
                    it.setAccessibilityImportantNoDescendants(true)
                }
                binding.pager.findViewHolderForAdapterPosition(previousPosition + 1)?.itemView?.let {
                    it.setAccessibilityImportantNoDescendants(false)
                }
            },
            onPageScrollStateChanged = { position ->
                binding.pager.findViewHolderForAdapterPosition(position)?.itemView?.let {
                    it.setAccessibilityImportantNoDescendants(true)
                }
            }
        ))
        // Labels go only to arrows visible at init time. Arrows made visible later by
        // showDescriptions do not receive these labels.
        if (binding.firstView.isVisible) {
            setFirstContentDescription(context.getString(R.string.common_previous_offer))
        }
        if (binding.secondView.isVisible) {
            setSecondContentDescription(context.getString(R.string.common_next_offer))
        }
    }

    companion object {
        /**
         * Wait in milliseconds before each arrow handler moves accessibility focus on the pager.
         */
        private const val DELAY_BETWEEN_PAGES = 600L
        /**
         * removeItem removes only while the list is larger than this value, so any non-empty list
         * qualifies.
         */
        private const val ITEM_LENGTH = 0
        private const val NO_ITEM_SELECTED = -1
    }
}
