/*
 * Maps an adapter position to a view provider. It hands getPart each part's item count and a
 * lambda that asks the chosen part's own views provider, passing the part and the index getPart
 * supplies.
 */
package com.dorrebex.android.toolkit.adapters.filter

import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import com.dorrebex.android.toolkit.recyclerview.getPart

class PartAdapterViewsProvider : AdapterViewsProvider<Any?> {

    val parts = ArrayList<FilterableMultiPartAdapter.Part<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun addPart(part: FilterableMultiPartAdapter.Part<*>) {
        // This is an unchecked cast, so parts of any item type can share one list.
        parts.add(part as FilterableMultiPartAdapter.Part<Any?>)
    }

    override fun getViewProvider(position: Int, itemProvider: PositionItemProvider<out Any?>): ItemViewProvider<Any?>? =
            parts.getPart(position, { it.items.size }, { part, index -> part.viewsProvider.getViewProvider(index, part) })
}
