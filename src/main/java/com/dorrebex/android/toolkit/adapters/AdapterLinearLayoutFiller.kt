/*
 * Builds view actions that show a List in an AdapterLinearLayout by attaching a new
 * SimpleListAdapter built on an item-view provider.
 */
package com.dorrebex.android.toolkit.adapters

import android.view.View
import androidx.annotation.LayoutRes
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view.filler

/**
 * Wraps the item layout and filler in a SingleAdapterViewsProvider. By default, layout parameters
 * are taken from the item layout.
 */
fun <T> simpleAdapterLinearLayout(
    @LayoutRes layoutId: Int,
    fillerCreator: ViewActionCreator<in T, in View>,
    inflateParamsFromItemLayout: Boolean = true
): ViewActionCreator<List<T>, AdapterLinearLayout> =
    simpleAdapterLinearLayout(
        SingleAdapterViewsProvider(
            layoutId,
            fillerCreator,
            inflateParamsFromItemLayout
        ) as AdapterViewsProvider<T>
    )

/**
 * The block runs with the target layout, attaches a new SimpleListAdapter to it and yields that
 * adapter as its result.
 */
fun <T> simpleAdapterLinearLayout(itemViewProvider: AdapterViewsProvider<T>) = filler<List<T>, AdapterLinearLayout> { layout ->
    SimpleListAdapter(itemViewProvider).apply {
        layout.adapter = this
    }
}

/**
 * Adapts a single ItemViewProvider so that every position uses it.
 */
fun <T> simpleAdapterLinearLayout(itemViewProvider: ItemViewProvider<T>) =
    simpleAdapterLinearLayout(SingleAdapterViewsProviderWrapper(itemViewProvider))
