/*
 * Feeds a classic ViewPager a fixed list of tab pages, each built by a ViewCreatorAndFiller and
 * filled from one shared data value. Tabs are registered with addTab, and execute stores the value
 * and asks the pager to refresh. instantiateItem creates a page view, remembers it in the tab's
 * TabInfo and fills it if a value is present, while destroyItem removes the view and clears that
 * reference. The TabInfo itself is the page key that the pager hands back to isViewFromObject and
 * getItemPosition.
 */
package com.dorrebex.android.toolkit.tabs

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller

public class StaticTabLayoutAdapter<Data> : PagerAdapter(), ValueAction<Data> {
    private val infos = ArrayList<TabInfo<Data>>()
    private var data: Data? = null

    public fun addTab(title: CharSequence, f: ViewCreatorAndFiller<in Data>) {
        this.infos.add(TabInfo(f, title))
        if (this.data != null) {
            this.notifyDataSetChanged()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val info = this.infos[position]
        container.removeView(info.view)
        info.view = null
    }

    override fun execute(value: Data) {
        this.data = value
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int = this.infos.size

    /**
     * Pages are keyed by TabInfo, so a known page reports its list index on refresh, and any other
     * object gets POSITION_NONE.
     */
    override fun getItemPosition(obj: Any): Int {
        return if (obj is TabInfo<*>) {
            this.infos.indexOf(obj)
        } else {
            POSITION_NONE
        }
    }

    override fun getPageTitle(position: Int): CharSequence? =
        this.infos.getOrNull(position)?.title

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val info = this.infos[position]
        val fLocal = info.creatorAndFiller
        val view = fLocal.createView(container.context)
        info.view = view
        container.addView(view)
        // The stored value goes to the filler only when execute has already set one.
        this.data?.let { fLocal.execute(it) }
        return info
    }

    /**
     * This matches by identity against the view stored in instantiateItem, and after destroyItem
     * the stored view is null, so nothing matches.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = (obj as TabInfo<*>).view === view

    private class TabInfo<T>(
        internal var creatorAndFiller: ViewCreatorAndFiller<in T>,
        internal var title: CharSequence,
    ) {
        internal var view: View? = null
    }

}
