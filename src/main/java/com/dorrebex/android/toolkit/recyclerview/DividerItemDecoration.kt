package com.dorrebex.android.toolkit.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrebex.android.toolkit.view.ItemMarginProvider
import com.dorrebex.android.toolkit.view.forLast
import com.dorrebex.android.toolkit.view.forNonLast
import com.dorrebex.android.toolkit.view.from
import com.dorrebex.android.toolkit.view.zero

/**
 * ItemDecoration for RecyclerView that allows to apply offsets between different items
 * which does not require any dividers, borders or background for the view.
 */
class DividerItemDecoration(private val margins: ItemMargins) : RecyclerView.ItemDecoration() {

    /**
     * Constructs divider with providers that gives margins given in pixels.
     * @param leftMarginProvider     Provides left offset in pixels of every item.
     * @param topMarginProvider      Provides top offset in pixels of every item.
     * @param rightMarginProvider    Provides right offset in pixels of every item.
     * @param bottomMarginProvider   Provides bottom offset in pixels of every item.
     */
    constructor(
        leftMarginProvider: ItemMarginProvider,
        topMarginProvider: ItemMarginProvider,
        rightMarginProvider: ItemMarginProvider,
        bottomMarginProvider: ItemMarginProvider
    ) : this(SimpleItemMargins(leftMarginProvider, topMarginProvider, rightMarginProvider, bottomMarginProvider))

    /**
     * Offsets are computed entirely by margins, from the adapter position, the adapter's item
     * count and the layout direction.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // RecyclerView gives NO_POSITION (-1) for a view without a bound adapter position, and it
        // is passed on unchanged.
        val position = parent.getChildAdapterPosition(view)
        // With no adapter attached, the count is 0.
        val itemCount = parent.adapter?.itemCount ?: 0
        // False under a right-to-left layout, so margins can tell leading from trailing sides.
        margins.getItemOffsets(outRect, position, itemCount, parent.layoutDirection == View.LAYOUT_DIRECTION_LTR)
    }

    companion object {
        /**
         * Creates a space between all items in horizontal rows with providers that gives margins given in pixels.
         * @param spaceInPixels Amount of space for every item in rows (applied left and right).
         */
        @JvmStatic
        fun betweenHorizontalItems(spaceInPixels: Int): RecyclerView.ItemDecoration {
            // Arguments follow constructor order left, top, right, bottom. Only the horizontal
            // sides get space here; top and bottom stay zero.
            return DividerItemDecoration(
                from(spaceInPixels),
                zero(),
                forLast(spaceInPixels),
                zero()
            )
        }

        /**
         * Creates a space between all items in horizontal rows with providers that gives margins given in pixels.
         * @param borderItemsMarginInPixels Amount of space for first and last items in rows (applied left and right).
         * @param betweenItemsSpaceInPixels Amount of space between items in rows (applied left and right).
         */
        @JvmStatic
        fun betweenHorizontalItems(borderItemsMarginInPixels: Int, betweenItemsSpaceInPixels: Int): RecyclerView.ItemDecoration {
            return DividerItemDecoration(SimpleItemMargins.betweenHorizontalItems(borderItemsMarginInPixels, betweenItemsSpaceInPixels))
        }

        /**
         * Creates a space between all non-last items in horizontal rows with providers that gives margins given in pixels.
         * @param spaceInPixels Amount of space for all items except last one.
         */
        @JvmStatic
        fun betweenHorizontalItemsWithoutBorders(spaceInPixels: Int): RecyclerView.ItemDecoration {
            // Only the right side gets space, and only through forNonLast, so no offset is added
            // before the first item.
            return DividerItemDecoration(
                zero(),
                zero(),
                forNonLast(spaceInPixels),
                zero()
            )
        }

        /**
         * Creates a space between all items in vertical columns with providers that gives margins given in pixels.
         * @param spaceInPixels Amount of space for every item in columns (applied top and bottom).
         */
        @JvmStatic
        fun betweenVerticalItems(spaceInPixels: Int): RecyclerView.ItemDecoration {
            // Vertical spacing rules live in SimpleItemMargins, shared with other users of
            // ItemMargins.
            return DividerItemDecoration(SimpleItemMargins.betweenVerticalItems(spaceInPixels))
        }
    }
}
