/*
 * Bundles an adapter part and its filter part into one object built from the given lambdas and
 * getters. The object serves as its own filter and its own observable. notifyItemsChanged invokes
 * every registered observer so listeners can react after the underlying items change.
 */
package com.dorrebex.android.toolkit.adapters.filter

import android.database.Observable
import com.dorrebex.android.base.interfaces.ValueGetter
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.collections.invokeAll

class SimplePart<T>(
        override val viewsProvider: AdapterViewsProvider<T>,
        override val itemType: Class<T>,
        override val itemTextProvider: (T) -> CharSequence?,
        override val contains: (T) -> Boolean,
        override val performFiltering: (CharSequence) -> Int,
        private val currentItemsProvider: ValueGetter<List<T>>,
        private val areAllItemsEnabled: Boolean,
        private val isEnabled: (Int) -> Boolean) :
        Observable<() -> Unit>(), FilterableMultiPartAdapter.Part<T>, MultiPartFilter.FilterPart<T> {

    override fun areAllItemsEnabled() = areAllItemsEnabled
    /**
     * Nothing is cached: each read calls the getter again, so the list reflects whatever the
     * provider currently returns.
     */
    override val items: List<T> get() = currentItemsProvider.value
    override fun isEnabled(position: Int) = isEnabled.invoke(position)
    override val filter: MultiPartFilter.FilterPart<T> get() = this
    override val observable: Observable<() -> Unit> get() = this

    fun notifyItemsChanged() {
        mObservers.invokeAll()
    }
}
