/*
 * Holder for a tab pager. At construction it binds the background and ViewPager2 views into the
 * TabPagerHolder fields. configurePageTransform then installs a transformer that shifts each page
 * by a fixed distance per position, so neighbouring pages peek in from the sides. It reads its
 * margin and offset dimensions once, in pixels.
 */
package app.ui.holders

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import app.activity.result.DimenIds
import app.renverex.TabPagerHolder
import app.resids.ResourceIds
import views.binding.ViewFinder

class PagerViewHolder(private val parent: ViewGroup, viewType: Int) : TabPagerHolder(parent, viewType) {

    init {
        backgroundView = ViewFinder.find(this, ResourceIds.pager_background) as RelativeLayout
        pagerView = ViewFinder.find(this, ResourceIds.pager_view) as ViewPager2
    }

    private fun applyPageTransform(pageMargin: Int, offset: Int, page: View, position: Float) {
        // Inside ViewPager2, a page's parent is the internal RecyclerView, whose parent is the
        // ViewPager2 itself.
        val viewPager = page.parent.parent as ViewPager2
        // The shift grows linearly with position. Example: with a margin of 16 px and an offset of
        // 40 px, a page at position 1 moves by -(32+40) = -72 px, toward the current page.
        val offsetBetweenPages = (pageMargin * 2 + offset) * -position

        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In RTL, pages are laid out in reverse, so the sign is flipped to keep the shift
            // toward the current page.
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offsetBetweenPages
            } else {
                page.translationX = offsetBetweenPages
            }
        } else {
            // Vertical pagers apply the same shift on the Y axis, with no RTL handling.
            page.translationY = offsetBetweenPages
        }
    }

    fun setBannerText(text: CharSequence?) {
        (ViewFinder.find(this, ResourceIds.pager_banner_text) as TextView).text = text
    }

    fun configurePageTransform() {
        val resources = parent.context.resources
        val offsetPx = resources.getDimensionPixelOffset(DimenIds.page_offset)
        val pageMarginPx = resources.getDimensionPixelOffset(DimenIds.page_margin)
        // The lambda captures the pixel values read above, so later dimension changes are not seen
        // until this is called again.
        pagerView.setPageTransformer { page, position ->
            applyPageTransform(pageMarginPx, offsetPx, page, position)
        }
    }

}
