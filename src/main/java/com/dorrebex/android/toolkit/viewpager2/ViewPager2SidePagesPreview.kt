/*
 * Lets a ViewPager2 show slices of the neighbouring pages by shifting each page toward the centre
 * with a page transformer. The overloads work out the shift from pixel sizes and add item
 * decorations that leave room for the previews.
 */
package com.dorrebex.android.toolkit.viewpager2

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.dorrebex.android.toolkit.recyclerview.DividerItemDecoration
import com.dorrebex.android.toolkit.recyclerview.SimpleItemMargins

/**
 * Set to view pager2 support for previewing left and right pages.
 * You can add this to you view pager sue to [pageTransformer].
 */
fun ViewPager2.setSidePagesPreview(
    preview: (View) -> Float
) {
    // Keeps one neighbour on each side attached so there is something to preview.
    offscreenPageLimit = 1
    // A page at position 1 moves back by the full preview amount; for example, a preview of 100
    // gives translationX -100, and RTL flips the sign.
    setPageTransformer { page, position ->
        val offset = position * -preview(page)
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }
    }
}


/**
 * Set preview with dependence of preview size and item spacing
 */
fun ViewPager2.setSidePagesPreview(previewSize: Int, itemsSpaceBetween: Int, borderMargin: Int) {
    offscreenPageLimit = 1
    // For example, previewSize 40 and spacing 10 shift each neighbour by 40*2+10 = 90 pixels.
    setSidePagesPreview { _ -> previewSize * 2f + itemsSpaceBetween }
    // Outer edge pages get borderMargin, and when lastIndex is 1 both ends do; inner sides get
    // previewSize plus spacing, such as 50 for 40 and 10.
    addItemDecoration(
        DividerItemDecoration(
            SimpleItemMargins.forAllBorders(
                0,
                { position, lastIndex ->
                    if (position == 0 || lastIndex == 1) borderMargin else previewSize + itemsSpaceBetween
                },
                endMargin = { position, lastIndex ->
                    if (position == lastIndex - 1 || lastIndex == 1) borderMargin else previewSize + itemsSpaceBetween
                }
            )
        )
    )
}

fun ViewPager2.setSidePagesPreview(
    nextPagePreviewInPixels: Int,
    currentItemHorizontalMarginPx: Int
) {
    setSidePagesPreview { _ -> (nextPagePreviewInPixels + currentItemHorizontalMarginPx).toFloat() }
    addItemDecoration(
        HorizontalMarginItemDecoration(
            currentItemHorizontalMarginPx,
            currentItemHorizontalMarginPx
        )
    )
}
