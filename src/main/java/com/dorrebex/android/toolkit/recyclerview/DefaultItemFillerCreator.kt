/*
 * Default ItemFillerCreator that wires a position-to-item provider and a views provider into the
 * helpers of BaseSinglePartAdapter. It owns the one layout-to-provider map that getItemViewType
 * fills and that every Filler it creates reads. Both paths must therefore go through this same
 * instance, or Filler finds no provider and produces empty views.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.util.SparseArray
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.ItemViewProvider

internal class DefaultItemFillerCreator<E>(
    val itemAtPositionProvider: PositionItemProvider<E>,
    val adapterViewsProvider: AdapterViewsProvider<E>
) : ItemFillerCreator {

    private val layoutToProviderMap = SparseArray<ItemViewProvider<E>>()

    override fun createItemFiller(viewType: Int): ItemFillerCreator.ItemFiller {
        return BaseSinglePartAdapter.Filler(viewType, itemAtPositionProvider, layoutToProviderMap)
    }

    override fun getItemViewType(position: Int): Int {
        return BaseSinglePartAdapter.getItemViewType(
            position,
            adapterViewsProvider,
            layoutToProviderMap,
            itemAtPositionProvider
        )
    }
}
