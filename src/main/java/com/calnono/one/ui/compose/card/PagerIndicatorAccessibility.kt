package com.calnono.one.ui.compose.card

import resources.R

/**
 * Models the accessibility properties of the component.
 * @property pagerInfoContentDescription The accessibility label for the page information.
 * @property leftChevronContentDescription The accessibility label to be displayed for the left chevron indicator.
 * @property rightChevronContentDescription The accessibility label to be displayed for the right chevron indicator.
 */
class PagerIndicatorAccessibility(
    private val pagerInfoContentDescription: Int = R.string.a11y_pager_info,
    private val leftChevronContentDescription: Int = R.string.a11y_pager_left_chevron,
    private val rightChevronContentDescription: Int = R.string.a11y_pager_right_chevron
) {
    /**
     * Returns the string resource id, not the resolved text, so callers must look up the string
     * themselves.
     */
    fun getPagerInfoContentDescription() = pagerInfoContentDescription

    fun getLeftChevronContentDescription() = leftChevronContentDescription

    fun getRightChevronContentDescription() = rightChevronContentDescription

    /**
     * Two instances are equal only when all three string resource ids match, so instances built
     * with the defaults compare equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagerIndicatorAccessibility) return false

        if (pagerInfoContentDescription != other.pagerInfoContentDescription) return false
        if (leftChevronContentDescription != other.leftChevronContentDescription) return false
        return rightChevronContentDescription == other.rightChevronContentDescription
    }

    /**
     * Combines the three ids with the usual multiplier of 31. For example, ids 1, 2 and 3 give (1
     * * 31 + 2) * 31 + 3 = 1026.
     */
    override fun hashCode(): Int {
        var result = pagerInfoContentDescription
        result = 31 * result + leftChevronContentDescription
        result = 31 * result + rightChevronContentDescription
        return result
    }

    override fun toString(): String {
        return "TransactionPagerIndicatorCarouselAccesibility(pagerInfoContentDescription=$pagerInfoContentDescription, leftChevronContentDescription=$leftChevronContentDescription, rightChevronContentDescription=$rightChevronContentDescription)"
    }
}
