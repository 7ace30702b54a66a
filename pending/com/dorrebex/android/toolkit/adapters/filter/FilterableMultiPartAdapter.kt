package com.dorrebex.android.toolkit.adapters.filter

import android.database.Observable
import android.widget.Filterable
import android.widget.ListAdapter
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.view.LayoutIdProvider

interface FilterableMultiPartAdapter : ListAdapter, Filterable, PositionItemProvider<Any> {

    fun addPart(part: Part<*>)

    /**
     * Here position is global across all parts.
     */
    override fun getItemAtPosition(position: Int): Any = getItem(position)

    interface Part<T> : PositionItemProvider<T> {
        fun areAllItemsEnabled() = true

        fun isEnabled(position: Int) = true

        // Null when no view provider matches the position. The adapter then uses view type 0.
        fun getLayoutId(position: Int): Int? {
            val viewProvider: LayoutIdProvider? = viewsProvider.getViewProvider(position, this)
            return viewProvider?.layoutId
        }

        val filter: MultiPartFilter.FilterPart<T>
        val items: MutableList<T>
        val viewsProvider: AdapterViewsProvider<T>
        val observable: Observable<() -> Unit>

        // Here position is local to this part.
        override fun getItemAtPosition(position: Int) = items[position]
    }
}
