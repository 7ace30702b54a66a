/*
 * A BaseAdapter over an in-memory list that hands row view creation to an AdapterViewsProvider
 * through a ConvertViewChecker. fill replaces the list and notifies observers. The count, lookup
 * and position methods all read that same field, so they reflect the latest fill. The companion
 * builds adapters whose rows share one layout.
 */
package com.dorrebex.android.toolkit.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.collections.PositionProvider
import com.dorrebex.android.toolkit.model.CountProvider
import com.dorrebex.android.toolkit.view.ViewActionCreator

open class SimpleListAdapter<T>(
        private val adapterViewsProvider: AdapterViewsProvider<in T>
): BaseAdapter(), CountProvider, PositionProvider<T>, PositionItemProvider<T>, ValueAction<List<T>> {

    private val viewChecker = ConvertViewChecker<T>()
    private var items: List<T> = ArrayList(0)

    /**
     * Null becomes an empty list. A non-null list is kept by reference, not copied, so later
     * changes to it reach views only after another notifyDataSetChanged.
     */
    open fun fill(items: List<T>?) {
        this.items = items ?: ArrayList(0)
        notifyDataSetChanged()
    }

    fun fill(data: Iterable<T>?) {
        // A List passes through as is and any other Iterable is copied with toList. Null stays
        // null, so the List overload clears the adapter.
        fill(data?.run {
            when (this) {
                is List<T> -> this
                else -> this.toList()
            }
        } as List<T>?)
    }

    override fun execute(param: List<T>) {
        fill(param)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent, adapterViewsProvider)
    }

    /**
     * Lets subclasses render with a different views provider, as the spinner adapter does for its
     * dropdown rows.
     */
    protected fun getView(position: Int, convertView: View?, parent: ViewGroup, viewsProvider: AdapterViewsProvider<in T>): View {
        return viewChecker.getView(this, position, convertView, parent, viewsProvider, this)
    }

    override fun getCount(): Int {
        return items.size
    }

    fun getFirstItem(item: (T) -> Boolean): T? {
        return items.firstOrNull(item)
    }

    fun getFirstItemPosition(item: (T) -> Boolean): Int {
        return items.indexOfFirst(item)
    }

    /**
     * Positions out of range, negative ones included, return null instead of throwing.
     */
    override fun getItem(position: Int): T? {
        return items.getOrNull(position)
    }

    override fun getItemAtPosition(position: Int): T? {
        return getItem(position)
    }

    /**
     * Ids are just positions, so an item's id changes when it moves or the list is refilled.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Matches by equals and returns the first match, or -1 if the item is absent.
     */
    override fun getItemPosition(item: T): Int {
        return items.indexOf(item)
    }

    protected fun getItems(): List<T> {
        return items
    }

    companion object {

        @JvmStatic
        fun <T> withSingleLayout(
                layoutId: Int,
                fillerCreator: ViewActionCreator<in T, in View>,
                inflateParamsFromItemLayout: Boolean
        ): SimpleListAdapter<T> {
                return SimpleListAdapter(SingleAdapterViewsProvider(layoutId, fillerCreator, inflateParamsFromItemLayout))
        }

        @JvmStatic
        fun <T> withSingleLayout(
                layoutId: Int,
                fillerCreator: ViewActionCreator<in T, in View>
        ): SimpleListAdapter<T> {
            return SimpleListAdapter(SingleAdapterViewsProvider(layoutId, fillerCreator))
        }
    }
}
