/*
 * Shows items through SimpleListAdapter and filters them with a caller-given (text, item)
 * predicate. The first filtering run copies the shown items into originalItems, later runs filter
 * that copy, and publishResults replaces only the shown list. Once the copy exists, fill updates
 * the copy rather than the screen, so new items appear after the next filtering.
 */
package com.dorrebex.android.toolkit.adapters.filter

import android.widget.Filter
import android.widget.Filterable
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.SimpleListAdapter

class FilterableListAdapter<T>(
        adapterViewsProvider: AdapterViewsProvider<in T>,
        private val filterByPrefix: (String, T) -> Boolean,
        private val itemTextProvider: (T) -> CharSequence = { it.toString() }
) : SimpleListAdapter<T>(adapterViewsProvider), Filterable {

    private val listFilter: Filter by lazy(LazyThreadSafetyMode.NONE) { ListFilter() }

    private var originalItems: List<T>? = null
    private val lock = Object()

    private fun setItems(items: List<T>?) {
        super.fill(items)
    }

    override fun fill(items: List<T>?) {
        synchronized(lock) {
            // apply returns the old non-null list, so setItems is skipped even when items is null;
            // a null items clears the copy, so the next fill shows its list directly.
            originalItems?.apply {
                originalItems = items
            } ?: setItems(items)
        }
    }

    override fun getFilter(): Filter {
        return listFilter
    }

    private inner class ListFilter : Filter() {
        private fun filter(originalItems: List<T>, prefix: CharSequence?) = originalItems.filter(prefix, filterByPrefix)

        override fun convertResultToString(resultValue: Any?): CharSequence {
            // A picked result becomes text through itemTextProvider; null goes to Filter's
            // default.
            return resultValue?.let { itemTextProvider(it as T) }
                    ?: super.convertResultToString(resultValue)
        }

        override fun performFiltering(prefix: CharSequence?) = Filter.FilterResults().apply {
            if (originalItems == null) {
                originalItems = ArrayList(getItems())
            }
            val result = filter(originalItems!!, prefix)
            values = result
            count = result.size
        }

        override fun publishResults(constraint: CharSequence?, filterResults: Filter.FilterResults?) {
            setItems(filterResults!!.values as List<T>)
        }
    }
}

internal fun <T> List<T>.filter(prefix: CharSequence?, filterByPrefix: (String, T) -> Boolean): List<T> {
    val trimmedPrefix = prefix?.toString()?.trim()
    // Example: " ab " trims to "ab" and keeps the items the predicate accepts; null, empty or
    // blank text returns a copy of every item.
    if (trimmedPrefix.isNullOrEmpty()) {
        return ArrayList(this)
    }
    val result = ArrayList<T>()
    forEach { item ->
        if (filterByPrefix(trimmedPrefix, item)) {
            result.add(item)
        }
    }
    return result
}
