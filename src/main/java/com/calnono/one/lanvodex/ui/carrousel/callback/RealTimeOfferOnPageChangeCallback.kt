/*
 * Turns ViewPager2 callbacks into three optional listeners. A selection is reported at once
 * through onInit, together with the previous settled page. Scroll events carry a reduced scroll
 * state. onChanged fires only when the pager goes idle on a page other than the last one recorded.
 */
package com.calnono.one.lanvodex.ui.carrousel.callback

import androidx.viewpager2.widget.ViewPager2

/**
 * Listener used to trigger a [onChanged] parameter when a page changes.
 * Can also specify a [ScrollState] for the pager using [onScroll]
 */
class RealTimeOfferOnPageChangeCallback(
    private val onInit: ((Int, Int) -> Unit)? = null,
    private val onChanged: ((Int) -> Unit)? = null,
    private val onScroll: ((Int, ScrollState) -> Unit)? = null,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * This stays -1 until the first selection, so the first onInit call gets -1 as its previous
     * page.
     */
    private var selectedPosition = -1

    private var lastSettledPosition = -1

    private var scrollState = ScrollState.IDLE

    enum class ScrollState {
        DRAGGING,
        IDLE,
        SETTLE
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Unknown state codes leave the previous scroll state in place.
        scrollState = when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> ScrollState.DRAGGING
            ViewPager2.SCROLL_STATE_IDLE -> ScrollState.IDLE
            ViewPager2.SCROLL_STATE_SETTLING -> ScrollState.SETTLE
            else -> scrollState
        }

        // With lastSettledPosition 0 and selectedPosition 1 at idle, onChanged(1) is called. A
        // later idle with no new selection calls nothing, because the record below now holds 1.
        if (state == ViewPager2.SCROLL_STATE_IDLE && selectedPosition != lastSettledPosition) {
            onChanged?.invoke(selectedPosition)
        }
        lastSettledPosition = selectedPosition
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        onScroll?.invoke(position, scrollState)
    }

    override fun onPageSelected(position: Int) {
        selectedPosition = position
        onInit?.invoke(lastSettledPosition, selectedPosition)
    }
}
