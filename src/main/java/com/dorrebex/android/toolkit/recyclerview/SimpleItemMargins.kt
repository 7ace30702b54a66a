/*
 * Computes per-item offsets for RecyclerView items from four ItemMarginProvider instances, one per
 * side. Each provider is asked for a margin from the item's position and the item count.
 * getItemOffsets maps logical start and end onto physical left and right by layout direction. The
 * companion factories only choose which provider goes on which side.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.graphics.Rect
import com.dorrebex.android.toolkit.view.ItemMarginProvider
import com.dorrebex.android.toolkit.view.forFirst
import com.dorrebex.android.toolkit.view.forLast
import com.dorrebex.android.toolkit.view.forNonFirst
import com.dorrebex.android.toolkit.view.from
import com.dorrebex.android.toolkit.view.zero

class SimpleItemMargins(
    private val startMarginProvider: ItemMarginProvider,
    private val topMarginProvider: ItemMarginProvider,
    private val endMarginProvider: ItemMarginProvider,
    private val bottomMarginProvider: ItemMarginProvider,
) : ItemMargins {
    /**
     * In RTL the start provider fills the right edge: with start giving 8 and end giving 0, an RTL
     * item gets left 0 and right 8. All four fields of outRect are overwritten, so values from
     * earlier calls never carry over.
     */
    override fun getItemOffsets(outRect: Rect, position: Int, itemCount: Int, isLeftToRight: Boolean) {
        // These locals shadow the fields of the same name, which is why the assignments below read
        // the fields through this.
        val startMarginProvider: ItemMarginProvider
        val endMarginProvider: ItemMarginProvider
        if (isLeftToRight) {
            startMarginProvider = this.startMarginProvider
            endMarginProvider = this.endMarginProvider
        } else {
            startMarginProvider = this.endMarginProvider
            endMarginProvider = this.startMarginProvider
        }

        outRect.left = startMarginProvider.getItemMargin(position, itemCount)
        outRect.top = topMarginProvider.getItemMargin(position, itemCount)
        outRect.right = endMarginProvider.getItemMargin(position, itemCount)
        outRect.bottom = bottomMarginProvider.getItemMargin(position, itemCount)
    }

    companion object {
        @JvmStatic
        fun forAllBorders(
            defaultMarginInPixels: Int,
            startMargin: ItemMarginProvider = from(defaultMarginInPixels),
            topMargin: ItemMarginProvider = from(defaultMarginInPixels),
            endMargin: ItemMarginProvider = from(defaultMarginInPixels),
            bottomMargin: ItemMarginProvider = from(defaultMarginInPixels),
        ): ItemMargins = SimpleItemMargins(startMargin, topMargin, endMargin, bottomMargin)

        @JvmStatic
        fun border(borderInPixels: Int): ItemMargins {
            val provider = from(borderInPixels)
            return SimpleItemMargins(provider, provider, provider, provider)
        }

        /**
         * Both sides get windowPadding through from, the top uses forFirst with the padding and
         * the divider, and the bottom uses forLast with the padding.
         */
        @JvmStatic
        fun border(betweenItemsDividerInPixels: Int, windowPadding: Int): ItemMargins =
            SimpleItemMargins(from(windowPadding), forFirst(windowPadding, betweenItemsDividerInPixels), from(windowPadding), forLast(windowPadding))

        @JvmStatic
        @JvmOverloads
        fun topRightLeft(borderInPixels: Int, firstTopMargin: Int = borderInPixels): ItemMargins {
            val provider = from(borderInPixels)
            return SimpleItemMargins(provider, forFirst(firstTopMargin, borderInPixels), provider, zero())
        }

        /**
         * Java sees one- and two-argument forms of this overload, separate from the three-argument
         * betweenVerticalItems below. The top uses forNonFirst and the bottom is zero.
         */
        @JvmStatic
        @JvmOverloads
        fun betweenVerticalItems(dividerInPixels: Int, lefRightBorder: Int = 0): ItemMargins {
            val provider = from(lefRightBorder)
            return SimpleItemMargins(provider, forNonFirst(dividerInPixels), provider, zero())
        }

        @JvmStatic
        fun leftRight(marginInPixels: Int): ItemMargins {
            val provider = from(marginInPixels)
            return SimpleItemMargins(provider, zero(), provider, zero())
        }

        @JvmStatic
        fun betweenVerticalItemsWithFirstAndLastMargin(dividerInPixels: Int): ItemMargins =
            SimpleItemMargins(zero(), from(dividerInPixels), zero(), forLast(dividerInPixels))

        /** Margins:
         * between vertical items, left and right,
         * and below the last item
         */
        @JvmStatic
        fun betweenVerticalItems(dividerInPixels: Int, lefRightMargin: Int, lastItemBottomMargin: Int): ItemMargins {
            val provider = from(lefRightMargin)
            return SimpleItemMargins(provider, forNonFirst(dividerInPixels), provider, forLast(lastItemBottomMargin))
        }

        /**
         * Delegates with no side margins and reuses the divider as the last item's bottom margin.
         */
        @JvmStatic
        fun betweenVerticalItemsWithLastMargin(dividerInPixels: Int): ItemMargins =
            betweenVerticalItems(dividerInPixels, 0, dividerInPixels)

        /**
         * Top and bottom are zero. The start side uses forFirst and the end side forLast, so in
         * RTL getItemOffsets swaps them onto the opposite physical edges.
         */
        @JvmStatic
        fun betweenHorizontalItems(borderItemsMarginInPixels: Int, betweenItemsSpaceInPixels: Int): ItemMargins =
            SimpleItemMargins(forFirst(borderItemsMarginInPixels, betweenItemsSpaceInPixels), zero(), forLast(borderItemsMarginInPixels), zero())

        @JvmStatic
        fun betweenVerticalItemsWithTopAndBottom(dividerInPixels: Int, topAndBottomMargin: Int = dividerInPixels): ItemMargins =
            SimpleItemMargins(zero(), forFirst(topAndBottomMargin, dividerInPixels), zero(), forLast(topAndBottomMargin))

        @JvmStatic
        fun firstItemTop(topMarginInPixels: Int): ItemMargins =
            SimpleItemMargins(zero(), forFirst(topMarginInPixels, 0), zero(), zero())

        @JvmStatic
        fun lastItemBottom(bottomMarginInPixels: Int): ItemMargins =
            SimpleItemMargins(zero(), zero(), zero(), forLast(bottomMarginInPixels))
    }
}
