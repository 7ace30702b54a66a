/*
 * ViewPager2 helpers that attach a list adapter and keep a TabLayout's tabs in step with it
 * through TabLayoutMediator, taking each tab's text from that page's item, plus a page-selected
 * listener.
 */
package com.dorrebex.android.toolkit.viewpager2

import androidx.viewpager2.widget.ViewPager2
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.recyclerview.RecyclerViewAdapter
import com.dorrebex.android.toolkit.recyclerview.itemsAreAlwaysDifferent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

fun <E> ViewPager2.setupWithTabLayout(
    tabLayout: TabLayout,
    adapter: RecyclerViewAdapter<E>,
    tabTitle: (E) -> CharSequence
) {
    this.adapter = adapter
    // attach() is needed for the mediator to build the tabs; a position with no item gets null
    // text.
    TabLayoutMediator(tabLayout, this) { tab: TabLayout.Tab, position: Int ->
        tab.text = adapter.getItemAtPosition(position)?.let(tabTitle)
    }.attach()
}

fun <E> ViewPager2.setupWithTabLayout(
    tabLayout: TabLayout,
    items: List<E>,
    viewsProvider: AdapterViewsProvider<E>,
    tabTitle: (E) -> CharSequence
) {
    val adapter = RecyclerViewAdapter(viewsProvider, itemsAreAlwaysDifferent).also { it.execute(items) }
    setupWithTabLayout(tabLayout, adapter, tabTitle)
}

fun ViewPager2.onPageSelected(action: (Int) -> Unit) {
    // Each call registers one more callback, and none is unregistered here.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = action(position)
    })
}
