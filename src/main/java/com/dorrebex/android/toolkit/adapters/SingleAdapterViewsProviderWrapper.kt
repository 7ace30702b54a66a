/*
 * Adapts an existing ItemViewProvider into an AdapterViewsProvider that returns it for every
 * position.
 */
package com.dorrebex.android.toolkit.adapters

import com.dorrebex.android.base.interfaces.PositionItemProvider

class SingleAdapterViewsProviderWrapper<T>(

        private val itemViewProvider: ItemViewProvider<T>

): AdapterViewsProvider<T> {

    override fun getViewProvider(position: Int, itemProvider: PositionItemProvider<out T>): ItemViewProvider<T> {
        return itemViewProvider
    }
}
