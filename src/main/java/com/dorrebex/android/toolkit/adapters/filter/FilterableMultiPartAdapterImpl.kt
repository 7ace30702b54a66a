/*
 * Joins several parts into one list adapter, each bringing its own items, views provider and
 * filter part. Positions are resolved to a part and an index inside it via getPart, given each
 * part's item count, and getCount sums those counts. Filtering runs through one MultiPartFilter
 * over the parts' filters, and each part's observable triggers notifyDataSetChanged.
 */
package com.dorrebex.android.toolkit.adapters.filter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import com.dorrebex.android.toolkit.adapters.ConvertViewChecker
import com.dorrebex.android.toolkit.recyclerview.getPart

class FilterableMultiPartAdapterImpl(
        private val adapterViewsProvider: PartAdapterViewsProvider = PartAdapterViewsProvider()
) : BaseAdapter(), FilterableMultiPartAdapter {

    private fun <R> getPart(position: Int, provider: FilterableMultiPartAdapter.Part<out Any?>.(Int) -> R): R? {
        return parts.getPart(position, { it.items.size }, provider)
    }

    private val parts: ArrayList<FilterableMultiPartAdapter.Part<Any?>>
        get() = adapterViewsProvider.parts

    private val filterParts = ArrayList<MultiPartFilter.FilterPart<*>>()
    private val filter = MultiPartFilter(filterParts)
    private val viewChecker = ConvertViewChecker<Any>()

    /**
     * Registers the part's filter and views together, then redraws the adapter whenever the part
     * signals a change.
     */
    override fun addPart(part: FilterableMultiPartAdapter.Part<*>) {
        filterParts.add(part.filter)
        adapterViewsProvider.addPart(part)
        part.observable.registerObserver { notifyDataSetChanged() }
    }

    override fun areAllItemsEnabled(): Boolean {
        // True only if every part allows all its items; with no parts it is true.
        return !parts.any { !it.areAllItemsEnabled() }
    }

    override fun getCount(): Int {
        return parts.fold(0) { sum, part -> sum + part.items.size }
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItem(position: Int): Any? {
        return getPart(position) { getItemAtPosition(it) }
    }

    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int): Int {
        return getPart(position) { getLayoutId(it) } ?: 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return viewChecker.getView(this, position, convertView, parent, adapterViewsProvider, this)
    }

    override fun isEnabled(position: Int): Boolean {
        // A position no part covers counts as enabled, as getItemViewType falls back to 0.
        return getPart(position) { isEnabled(it) } ?: true
    }
}
