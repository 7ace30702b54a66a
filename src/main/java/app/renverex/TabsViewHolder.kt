/*
 * Wires the holder's background, pager and tab strip views into the base tab pager holder at
 * construction, and lets the caller hide the tab strip.
 */
package app.renverex

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.viewpager2.widget.ViewPager2
import app.resids.ResourceIds
import com.google.android.material.tabs.TabLayout
import views.binding.findViewOnHolder as findView

class TabsViewHolder(view: ViewGroup, @LayoutRes layout: Int) : TabPagerHolder(view, layout) {
    init {
        setBackgroundView(findView<RelativeLayout>(ResourceIds.backgroundView))
        setPagerView(findView<ViewPager2>(ResourceIds.viewpager))
        setTabLayout(findView<TabLayout>(ResourceIds.tabs))
    }

    fun hideTabs() {
        // GONE also frees the space the strip took in the layout.
        findView<TabLayout>(ResourceIds.tabs).visibility = View.GONE
    }

}
