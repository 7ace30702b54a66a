/*
 * A views provider for lists with one row type. The same object supplies both the layout and the
 * filler and hands itself back for every position.
 */
package com.dorrebex.android.toolkit.adapters

import android.content.Context
import android.view.View
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.toolkit.view.ViewActionCreator

class SingleAdapterViewsProvider<T> @JvmOverloads constructor(

        layoutId: Int,
        viewFillerCreator: ViewActionCreator<in T, in View>,
        inflateParamsFromLayout: Boolean = false,
        contextExtractor: (Context) -> Context  = { c -> c }

): SimpleItemViewProvider<T>(layoutId, viewFillerCreator, inflateParamsFromLayout, contextExtractor), AdapterViewsProvider<T> {

    // Ignores position and itemProvider, so every row gets this layout and filler.
    override fun getViewProvider(position: Int, itemProvider: PositionItemProvider<out T>): ItemViewProvider<T> {
        return this
    }
}
