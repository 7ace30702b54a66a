/*
 * View action that finds a ViewPagerAware view and a ViewPager by id under a root view and hands
 * the pager to the aware view. When observeAdapter is set and the pager exists, it also keeps the
 * aware view visible only while the pager's adapter has more than one page. The observer is
 * registered on the current adapter, and an adapter-change listener moves it to each new adapter.
 */
package app.view

import android.database.DataSetObserver
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.view.findView
import com.dorrebex.android.toolkit.view.setViewVisibility

class PagerAdapterBinder(private val adapterViewId: Int, private val pagerViewId: Int, private val observeAdapter: Boolean = true) : ValueAction<View> {

    override fun execute(view: View) {
        val adapterAware = findView<ViewPagerAware>(view, adapterViewId)
        val pager = findView<ViewPager>(view, pagerViewId)

        if (observeAdapter && pager != null) {
            val observer = AdapterVisibilityObserver(adapterAware, pager)
            pager.addOnAdapterChangeListener { _, oldAdapter, newAdapter ->
                oldAdapter?.unregisterDataSetObserver(observer)
                newAdapter?.registerDataSetObserver(observer)
            }
            pager.adapter?.registerDataSetObserver(observer)
        }

        adapterAware?.setViewPager(pager)
    }

    class AdapterVisibilityObserver(
            private val pagerAware: ViewPagerAware?,
            private val pager: ViewPager) : DataSetObserver() {

        override fun onChanged() {
            pagerAware as View
            // Example: no adapter or a one-page adapter gives false and hides the view, while
            // three pages give true and show it.
            val isVisible = pager.adapter?.run{ count > 1 } ?: false
            setViewVisibility(pagerAware, isVisible)
        }
    }
}
