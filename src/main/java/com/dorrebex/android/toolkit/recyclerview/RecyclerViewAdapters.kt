/*
 * Factory functions that wrap an item view provider, with optional diff comparators, in a
 * SimplePartAdapter and, for the full-adapter variants, also in a RecyclerViewAdapter.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.view.View
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import com.dorrebex.android.toolkit.adapters.byPosition
import com.dorrebex.android.toolkit.adapters.single
import com.dorrebex.android.toolkit.view.ViewActionCreator

fun <E> singleViewAdapter(layoutId: Int,
                          filler: ViewActionCreator<in E, in View>,
                          diffComparators: DiffComparators<in E>?)
        : RecyclerViewAdapter<E> = RecyclerViewAdapter(singleViewPartAdapter(layoutId, filler, diffComparators))

/**
 * Builds the provider with single(layoutId, filler, true); singleViewAdapter reuses this function
 * and only adds the RecyclerViewAdapter wrapper.
 */
fun <E> singleViewPartAdapter(layoutId: Int,
                              filler: ViewActionCreator<in E, in View>,
                              diffComparators: DiffComparators<in E>?)
        : SimplePartAdapter<E> = SimplePartAdapter(single(layoutId, filler, true), comparators = diffComparators)

/**
 * The extractor maps an Int to an ItemViewProvider and is handed to byPosition; a null
 * diffComparators is passed on unchanged.
 */
fun <E> partAdapterByPosition(extractor: (Int) -> ItemViewProvider<E>,
                              diffComparators: DiffComparators<in E>?)
        : SimplePartAdapter<E> = SimplePartAdapter(byPosition(extractor), comparators = diffComparators)

fun <E> simple(adapterViewsProvider: AdapterViewsProvider<E>, diffComparators: DiffComparators<in E>?): RecyclerViewAdapter<E> =
    RecyclerViewAdapter(SimplePartAdapter(adapterViewsProvider, comparators = diffComparators))
