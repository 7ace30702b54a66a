package com.calnono.one.presentation.view.viewpager.callback

import androidx.viewpager2.widget.ViewPager2

/**
 * Turns ViewPager2 callbacks into three optional hooks: page selection with a swipe direction,
 * settled page changes, and scroll offsets.
 */
class GenericOnPageChangeCallback(
    private val onInit: Function3<Int, Int, SwipeDirectionType, Unit>? = null,
    private val onChanged: Function1<Int, Unit>? = null,
    private val onScrollChange: Function4<Int, Float, Float, Float, Unit>? = null,
) : ViewPager2.OnPageChangeCallback() {
    /**
     * -1 means no page has been selected yet.
     */
    private var currentPosition = -1
    private var lastSettledPosition = -1

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // we only want to trigger the page change action if the user has "settled"
            // on a new page (i.e. has swiped to a page, not swiping a page)
            if (currentPosition != lastSettledPosition) onChanged?.invoke(currentPosition)
        }
        // Runs on every state change, so onChanged fires only once for each distinct page the
        // pager comes to rest on.
        lastSettledPosition = currentPosition
    }

    /**
     * Reports the position offset together with values shifted around 1
     * for the left and right sides.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        onScrollChange?.let {
            // For position 2 and offset 0.3, the hook gets (2, 1.3, 0.3, 1.0); the 0f clamps keep
            // left at 1 or above and right at 1 or above.
            val left = (1 + positionOffset.coerceAtLeast(0f))
            val middle = positionOffset
            val right = (1 - positionOffset.coerceAtMost(0f))
            it(position, left, middle, right)
        }
    }

    override fun onPageSelected(position: Int) {
        // The -1 check must come before the less-than check, or the first selection would be
        // reported as RIGHT.
        val swipeDirection = when {
            lastSettledPosition > position -> SwipeDirectionType.LEFT
            lastSettledPosition == -1 -> SwipeDirectionType.NONE
            lastSettledPosition < position -> SwipeDirectionType.RIGHT
            else -> SwipeDirectionType.NONE
        }
        currentPosition = position
        // On the first selection the previous position passed here is -1.
        onInit?.invoke(lastSettledPosition, currentPosition, swipeDirection)
    }

    enum class SwipeDirectionType {
        NONE, LEFT, RIGHT
    }
}
