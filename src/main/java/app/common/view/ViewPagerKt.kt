/*
 * Sets up ViewPager2 so neighbouring pages peek in from the sides. A page transformer shifts each
 * page by the peek width plus the margin, and an item decoration adds the same margin on both
 * sides of every item. Transformers go into a CompositePageTransformer, which is created and
 * installed when the caller passes none and is returned so more can be chained.
 */
package app.common.view

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.activity.result.DimenIds
import com.dorrebex.android.toolkit.viewpager2.HorizontalMarginItemDecoration

fun ViewPager2.applyPeekAndMargin(
    @DimenRes nextItemVisibleInDp: Int,
    @DimenRes horizontalMarginInDp: Int = DimenIds.pagerHorizontalMargin,
    compositePageTransformer: CompositePageTransformer? = null
): CompositePageTransformer {
    val pagerTransformer = addPeekingPageTransformer(
        compositePageTransformer,
        nextItemVisibleInDp,
        horizontalMarginInDp
    )

    addHorizontalMarginDecoration(horizontalMarginInDp)

    return pagerTransformer
}

fun ViewPager2.applyDefaultPeek(compositePageTransformer: CompositePageTransformer? = null) = applyPeekAndMargin(
    DimenIds.pagerNextItemVisible,
    DimenIds.pagerHorizontalMargin,
    compositePageTransformer
)

fun ViewPager2.addPeekingPageTransformer(
    compositePageTransformer: CompositePageTransformer?,
    @DimenRes nextItemVisibleInDp: Int,
    @DimenRes horizontalMarginInDp: Int
): CompositePageTransformer {
    
    // At least one offscreen page is kept so the neighbour is laid out and can show at the edge.
    offscreenPageLimit = offscreenPageLimit.coerceAtLeast(1)

    val nextItemVisibility = resources.getDimension(nextItemVisibleInDp)
    val currentItemHorizontalMargin = resources.getDimension(horizontalMarginInDp)
    // getDimension returns pixels; with a peek of 40 px and a margin of 16 px, the page at
    // position 1 is shifted by -56 px and the one at -1 by +56 px, pulling both toward the centre.
    val pageTranslationX = nextItemVisibility + currentItemHorizontalMargin

    return addPageTransformer(compositePageTransformer) { page, position ->
        page.translationX = -pageTranslationX * position
    }
}

fun ViewPager2.addHorizontalMarginDecoration(@DimenRes horizontalMarginInDp: Int) = addItemDecoration(
    resources.getDimensionPixelSize(horizontalMarginInDp).let { HorizontalMarginItemDecoration(it, it) }
)

fun ViewPager2.addPageTransformer(
    compositePageTransformer: CompositePageTransformer?,
    newPageTransformer: ViewPager2.PageTransformer
): CompositePageTransformer {
    // A passed-in composite is reused without calling setPageTransformer again; a new one replaces
    // any transformer already set on the pager.
    val pageTransformer = compositePageTransformer ?: setCompositePageTransformer()

    return pageTransformer.apply { addTransformer(newPageTransformer) }
}

fun ViewPager2.disableItemAnimator() {
    (getChildAt(0) as? RecyclerView)?.itemAnimator = null
}

fun ViewPager2.setCompositePageTransformer(): CompositePageTransformer = CompositePageTransformer().also { setPageTransformer(it) }
