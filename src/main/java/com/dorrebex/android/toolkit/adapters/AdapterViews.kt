/*
 * Provides factory helpers for AdapterViewsProvider, which chooses an ItemViewProvider for each
 * list position.
 */
package com.dorrebex.android.toolkit.adapters

import android.view.View
import androidx.annotation.LayoutRes
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.toolkit.view.ViewActionCreator

fun <T> single(
    @LayoutRes layoutId: Int,
    filler: ViewActionCreator<in T, in View>,
    inflateParamsFromLayout: Boolean
) = SingleAdapterViewsProvider(layoutId, filler, inflateParamsFromLayout)

/**
 * Leaves inflateParamsFromLayout at SingleAdapterViewsProvider's own default.
 */
fun <T> single(
    @LayoutRes layoutId: Int,
    filler: ViewActionCreator<in T, in View>
): AdapterViewsProvider<T> = SingleAdapterViewsProvider(layoutId, filler)

/**
 * The provider is chosen from the position alone, and the item provider is ignored. Returning null
 * makes ConvertViewChecker show a plain empty View for that position.
 */
fun <T> byPosition(extractor: (Int) -> ItemViewProvider<T>?) = object : AdapterViewsProvider<T> {
    override fun getViewProvider(position: Int, itemProvider: PositionItemProvider<out T>) =
        extractor(position)
}

/**
 * The same as single with inflateParamsFromLayout set to true.
 */
fun <T> singleWithParams(
    @LayoutRes layoutId: Int,
    filler: ViewActionCreator<in T, in View>
) = single(layoutId, filler, true)
