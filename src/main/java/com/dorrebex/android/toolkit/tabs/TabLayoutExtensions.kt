/*
 * Connects a ViewPager2 with a TabLayout, using fragment factories for the pages and TabConfig
 * callbacks to set up each tab. There are three entry points: a vararg of title/factory pairs, a
 * fixed TabConfig list, and an event source whose emissions rebuild the adapter and mediator.
 * Every path builds a ViewPager2FragmentAdapter owned by the receiver fragment. It then attaches a
 * TabLayoutMediator that fetches configs through a lambda whenever a tab is bound.
 */
package com.dorrebex.android.toolkit.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.toolkit.collections.replaceWith
import com.dorrebex.android.toolkit.events.registerListener
import com.dorrebex.android.toolkit.events.unregisterListener
import com.dorrebex.android.toolkit.viewpager2.ViewPager2FragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

public fun Fragment.setupViewPager2WithTabLayout(
    viewPager2: ViewPager2,
    tabLayout: TabLayout,
    vararg tabs: Pair<CharSequence, () -> Fragment>,
) {
    this.setupViewPager2WithTabLayout(viewPager2, tabLayout, tabs.toList().mapToConfigs())
}

public fun Fragment.setupViewPager2WithTabLayout(
    viewPager2: ViewPager2,
    tabLayout: TabLayout,
    tabsChangeBus: EventSource<List<Pair<CharSequence, () -> Fragment>>>,
) {
    val tabConfigs = ArrayList<TabConfig>()
    var attachedMediator: TabLayoutMediator? = null
    val listener = tabsChangeBus.registerListener { newTabs ->
        tabConfigs.replaceWith(newTabs.mapToConfigs()) // replace instead of reassign to provide this reference
        val newAdapter = viewPager2FragmentAdapter(newTabs.map { it.second })
        viewPager2.adapter = newAdapter
        // The previous mediator is detached first, so only one mediator binds these two views at a
        // time.
        attachedMediator?.detach()
        attachedMediator = attachMediator(viewPager2, tabLayout) { tabConfigs }
    }
    // Unregistering on the view lifecycle's ON_DESTROY stops later emissions from touching
    // destroyed views. Reading viewLifecycleOwner requires the fragment's view to exist when this
    // is called.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            tabsChangeBus.unregisterListener(listener)
        }
    })
}

public fun Fragment.setupViewPager2WithTabLayout(
    viewPager2: ViewPager2,
    tabLayout: TabLayout,
    tabs: List<TabConfig>,
) {
    viewPager2.adapter = viewPager2FragmentAdapter(tabs.map { it.fragment })
    attachMediator(viewPager2, tabLayout) { tabs }
}

private fun attachMediator(
    viewPager2: ViewPager2,
    tabLayout: TabLayout,
    currentTabs: () -> List<TabConfig>,
): TabLayoutMediator {
    val mediator = tabLayoutMediator(viewPager2, tabLayout, currentTabs)
    mediator.attach()
    return mediator
}

private fun List<Pair<CharSequence, () -> Fragment>>.mapToConfigs() =
    map { (title, fragmentCreator) ->
        TabConfig(
            { it.text = title },
            fragmentCreator,
        )
    }

/**
 * Does nothing when index is out of range, because getTabAt returns null.
 */
public fun TabLayout.selectTabAt(index: Int) {
    this.getTabAt(index)?.select()
}

private fun tabLayoutMediator(
    viewPager2: ViewPager2,
    tabLayout: TabLayout,
    currentTabs: () -> List<TabConfig>,
): TabLayoutMediator {
    // When the index is past the end of the current configs, the tab is left unconfigured instead
    // of throwing.
    return TabLayoutMediator(tabLayout, viewPager2) { tab, index ->
        currentTabs().getOrNull(index)?.let { (createTabContent, _) ->
            createTabContent?.invoke(tab)
        }
    }
}

private fun Fragment.viewPager2FragmentAdapter(
    fragments: List<() -> Fragment>,
): ViewPager2FragmentAdapter {
    return ViewPager2FragmentAdapter(this, fragments)
}
