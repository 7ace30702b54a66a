/*
 * Adapts an android.widget.Adapter to ViewPager's PagerAdapter, letting each page take a fraction
 * of the pager width. When the wrapped adapter reports a change, the widths of the leading pages
 * are summed, and any shortfall below one full width becomes an extra blank trailing page. Live
 * views then move to a recycle map and the pager is told to refresh. instantiateItem hands the
 * view last seen at a position back to Adapter.getView as its convertView. currentViews maps live
 * positions to views for getItemAtPosition and getItemPosition.
 */
package com.dorrebex.android.toolkit.viewpager

import android.database.DataSetObserver
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import androidx.annotation.Px
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.toolkit.model.CountProvider

class ViewPagerAdapter(
    private val pageWidthExtractor: (
            CountProvider,
            position: Int
        ) -> Float = { _, _ -> 1.0f },
    private val adapter: Adapter,
    private val viewPager: ViewPager,
) : PagerAdapter(), CountProvider, PositionItemProvider<View> {

    init {
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                // Recomputed before notifyDataSetChanged, so getCount and getPageWidth already see
                // the new blank page size.
                addFakePageIfRequired(adapter)
                // Emptying currentViews makes getItemPosition return POSITION_NONE for every page,
                // so the pager rebuilds them all and reuses the moved views.
                copyToOldViews()
                notifyDataSetChanged()
            }
        })
    }

    constructor(adapter: Adapter, pager: ViewPager) : this(adapter = adapter, viewPager = pager)

    // Width fraction of the blank trailing page. It stays 0 until the wrapped adapter first
    // reports a change, so no blank page exists before then.
    private var fakePageSize: Float = 0f

    // Views kept from before the last data change, keyed by position, and offered back to the
    // wrapped adapter for reuse.
    private val oldViews : SparseArray<View> = SparseArray(3)

    // Views the pager currently holds, keyed by position.
    private val currentViews : SparseArray<View> = SparseArray(3)

    override fun getItemAtPosition(position: Int): View = currentViews.get(position)

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val oldView = getOldView(position)
        // Detaches a reused view from its parent before the adapter may return it for adding
        // again.
        removeOldView(container, oldView)
        val view = getView(container, position, oldView)
        currentViews.put(position, view)
        oldViews.remove(position)
        addView(container, view)
        return view
    }

    // When the leading pages don't fill the pager width, the remainder becomes an extra empty page
    private fun addFakePageIfRequired(adapter: Adapter) {
        val pagesCount = adapter.count
        if (pagesCount == 0) {
            fakePageSize = 0f
        } else {
            var wholePagesSize = 0f
            // Stops summing once the total reaches 1. Two pages of 0.4 give 0.8 and a blank page
            // of about 0.2. Pages of 0.6 stop after two at 1.2, giving -0.2 and no blank page.
            for (pageId in 0 until pagesCount) {
                wholePagesSize += pageWidthExtractor(this, pageId)
                if (wholePagesSize.compareTo(1) >= 0) {
                    break
                }
            }
            fakePageSize = 1 - wholePagesSize
        }
    }

    private fun addView(container: ViewGroup, view: View) {
        val layoutParams = view.layoutParams
        layoutParams?.also {
            // Adds a plain ViewGroup.LayoutParams copy that keeps only width and height. A view
            // without params gets the container's defaults.
            container.addView(view, ViewGroup.LayoutParams(it))
        } ?: container.addView(view)
    }

    private fun copyToOldViews() {
        val size = currentViews.size()
        for (position in 0 until size) {
            oldViews.put(currentViews.keyAt(position), currentViews.valueAt(position))
        }
        currentViews.clear()
    }

    private fun getAdapterCount(): Int {
        return adapter.getCount()
    }

    @Px
    private fun getFakePageSize(): Float {
        // Subtracts the page margins as a share of the inner width. For 1000px, a 20px margin, 3
        // adapter pages and a fraction of 0.2, that is 0.2 - 60/1000 = 0.14. Before the pager is
        // measured, the raw fraction is returned.
        val viewPagerWidth = viewPager.measuredWidth - viewPager.paddingLeft - viewPager.paddingRight
        return if (viewPagerWidth <= 0) {
            fakePageSize
        } else {
            val pagePadding = viewPager.pageMargin
            fakePageSize - (pagePadding * getAdapterCount()).toFloat() / viewPagerWidth
        }
    }

    private fun getOldView(position: Int): View? {
        // Prefers the live view at this position, else one kept from before the last data change.
        return currentViews.get(position) ?: oldViews.get(position)
    }

    private fun getView(container: ViewGroup, position: Int, oldView: View?): View {
        // The blank page sits at the index equal to the wrapped count, just past the last real
        // page, and is an empty View.
        return if (needFakePage() && position == getAdapterCount()) {
            View(container.context)
        } else {
            adapter.getView(position, oldView, container)
        }
    }

    private fun needFakePage(): Boolean {
        return fakePageSize > 0
    }

    private fun removeOldView(container: ViewGroup, oldView: View?) {
        when {
            oldView == null -> return
            oldView.parent != null -> container.removeView(oldView)
            else -> Unit
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Destroyed views are not moved to oldViews, so only views alive at a data change are
        // reused.
        currentViews.remove(position)
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        val adapterCount = getAdapterCount()
        return if (needFakePage()) {
            adapterCount + 1
        } else {
            adapterCount
        }
    }

    // Views found in currentViews keep their position. Any other view gets POSITION_NONE and is
    // recreated.
    override fun getItemPosition(`object`: Any): Int {
        for (position in 0 until currentViews.size()) {
            if (`object` == currentViews.valueAt(position)) {
                return currentViews.keyAt(position)
            }
        }
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageWidth(position: Int): Float {
        return if (needFakePage() && position == getAdapterCount()) {
            getFakePageSize()
        } else {
            // Real pages take their width from pageWidthExtractor, whose default of 1.0 means a
            // full-width page.
            pageWidthExtractor(this, position)
        }
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // Compared by identity, since instantiateItem returns the page view itself as its key
        // object.
        return view === o
    }
}
