/*
 * Builds ViewActionCreators that drive a ViewPager from a list. Given the pager, the creator makes
 * a SimpleListAdapter from an item-views provider, wraps it in a PagerAdapter, installs it, and
 * returns an action that fills the adapter with each list it receives. The overloads add a page
 * margin, custom page widths, or a single layout with a filler.
 */
package com.dorrebex.android.toolkit.viewpager

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.SimpleListAdapter
import com.dorrebex.android.toolkit.adapters.single
import com.dorrebex.android.toolkit.model.CountProvider
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view.with

/**
 * Pages take widths from pageSizeExtractorCreator, and pageMargin(spaceBetweenPages) is added
 * through with.
 */
inline fun <reified T> viewPager(
    spaceBetweenPages: Int,
    listItemCreator: AdapterViewsProvider<T>,
    noinline pageSizeExtractorCreator: (CountProvider, position: Int) -> Float,
): ViewActionCreator<List<T>, ViewPager> {
    return viewPager(
        listItemCreator = listItemCreator,
        adapterCreator = { adapter, viewPager ->
            viewPager(
                adapter = adapter,
                pageWidthExtractor = pageSizeExtractorCreator,
                viewPager = viewPager
            )
        }
    ).with(pageMargin(spaceBetweenPages))
}

/**
 * Full-width pages, with pageMargin(spaceBetweenPages) added through with.
 */
inline fun <reified T> viewPager(
    spaceBetweenPages: Int,
    listItemCreator: AdapterViewsProvider<T>
): ViewActionCreator<List<T>, ViewPager> {
    return viewPager(
        listItemCreator = listItemCreator,
        adapterCreator = { adapter, viewPager ->
            defaultForPager(
                adapter = adapter,
                viewPager = viewPager
            )
        }
    ).with(pageMargin(spaceBetweenPages))
}

/**
 * Full-width pages with no margin action added.
 */
fun <T> viewPager(
    listItemCreator: AdapterViewsProvider<T>
): ViewActionCreator<List<T>, ViewPager> {
    return viewPager(
        listItemCreator = listItemCreator,
        adapterCreator = { adapter, viewPager ->
            defaultForPager(
                adapter = adapter,
                viewPager = viewPager
            )
        }
    )
}

/**
 * The adapter is made and set on the pager once, each time the creator runs for a pager. The
 * returned action only refills that same adapter, so a new list never replaces the pager's
 * adapter.
 */
fun <T> viewPager(
    listItemCreator: AdapterViewsProvider<T>,
    adapterCreator: (SimpleListAdapter<T>, ViewPager) -> PagerAdapter
): ViewActionCreator<List<T>, ViewPager> = ViewActionCreator { pager ->
    val adapter = SimpleListAdapter(listItemCreator).also { adapter ->
        pager.adapter = adapterCreator(adapter, pager)
    }
    ValueAction<List<T>> { adapter.fill(items = it) }
}

/**
 * Turns layoutId and filler into an item-views provider through single, then uses full-width pages
 * with no margin action.
 */
inline fun <reified T> viewPager(
    @LayoutRes layoutId: Int,
    filler: ViewActionCreator<T, View>
): ViewActionCreator<List<T>, ViewPager> = viewPager(
    single(
        layoutId = layoutId,
        filler = filler
    )
)
