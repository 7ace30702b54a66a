/*
 * Factories for ViewActionCreators that bind a list of items to a ViewPager2. When a creator is
 * given a pager, it installs a new RecyclerViewAdapter on that pager and returns an action that
 * pushes each later list into that adapter. The preview overloads add side-page setup on top, and
 * the tab variant also links a TabLayout that it finds by id.
 */
package com.dorrebex.android.toolkit.viewpager2

import android.view.View
import androidx.annotation.IdRes
import androidx.viewpager2.widget.ViewPager2
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.recyclerview.DiffComparators
import com.dorrebex.android.toolkit.recyclerview.RecyclerViewAdapter
import com.dorrebex.android.toolkit.recyclerview.itemsAreAlwaysDifferent
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view.with
import com.google.android.material.tabs.TabLayout

fun <T> viewPager2(
    listItemCreator: AdapterViewsProvider<in T>
): ViewActionCreator<List<T>, ViewPager2> {
    val adapterSettingCreator = { pager: ViewPager2 ->
        RecyclerViewAdapter(listItemCreator, itemsAreAlwaysDifferent).also { pager.adapter = it }
    }
    // The adapter is created when a pager is supplied, not when the creator is built, so each
    // pager gets its own adapter.
    return ViewActionCreator { pager ->
        val adapter = adapterSettingCreator(pager)
        ValueAction<List<T>> { list -> adapter.execute(list) }
    }
}

/**
 * Adds a preview of neighbouring pages plus equal left and right margins on every page.
 */
fun <T> viewPager2(
    nextPagePreviewInPixels: Int,
    currentItemHorizontalMarginPx: Int,
    listItemCreator: AdapterViewsProvider<in T>
): ViewActionCreator<List<T>, ViewPager2> =
    viewPager2(listItemCreator).with { it.setSidePagesPreview(nextPagePreviewInPixels, currentItemHorizontalMarginPx) }

/**
 * Adds side previews where the first and last pages get borderMargin on their outer edge.
 */
fun <T> viewPager2(
    previewSize: Int,
    itemsSpaceBetween: Int,
    borderMargin: Int,
    listItemCreator: AdapterViewsProvider<in T>
): ViewActionCreator<List<T>, ViewPager2> =
    viewPager2(listItemCreator).with { it.setSidePagesPreview(previewSize, itemsSpaceBetween, borderMargin) }

fun <T> viewPager2WithTabLayout(
    @IdRes viewPagerId: Int,
    @IdRes tabLayoutId: Int,
    adapterViews: AdapterViewsProvider<T>,
    diffComparators: DiffComparators<in T>,
    tabTitle: (T) -> CharSequence
): ViewActionCreator<List<T>, View> = ViewActionCreator {
    val adapter = RecyclerViewAdapter(adapterViews, diffComparators)

    val viewPager = it.findViewById<ViewPager2>(viewPagerId)
    val tabLayout = it.findViewById<TabLayout>(tabLayoutId)

    // If either view is missing under the root, nothing is wired and later lists are ignored.
    val viewAction: ValueAction<in List<T>> = if (viewPager != null && tabLayout != null) {
        viewPager.setupWithTabLayout(
            tabLayout = tabLayout,
            adapter = adapter,
            tabTitle = tabTitle
        )
        adapter
    } else {
        ValueAction.NO_OP
    }
    viewAction
}
