/*
 * Routes RecyclerView adapter calls to registered delegates, using each delegate's registration
 * index as its view type; the first delegate that claims a position wins.
 */
package app.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AdapterDelegatesManager<T> {

    private val delegates: MutableMap<Int, AdapterDelegate<T>> = LinkedHashMap()

    fun addDelegate(delegate: AdapterDelegate<T>) {
        // Keys are 0, 1, 2 in add order; the LinkedHashMap keeps that order, so earlier delegates
        // take priority.
        delegates[delegates.size] = delegate
    }

    fun getItemViewType(items: T, position: Int): Int {
        val entry = delegates.entries.firstOrNull { it.value.isForViewType(items, position) }
        return entry?.key ?: throw IllegalArgumentException("No proper adapter delegate defined")
    }

    fun onBindViewHolder(items: T, holder: RecyclerView.ViewHolder, position: Int) {
        // The type is resolved again by scanning delegates, and getItemViewType already throws
        // when none claims the position.
        delegates[getItemViewType(items, position)]?.onBindViewHolder(
            items,
            position,
            holder
        ) ?: throw IllegalArgumentException("Unsupported viewType: ${getItemViewType(items, position)}")
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType]?.onCreateViewHolder(parent) ?: throw IllegalArgumentException(
            "Unsupported viewType: $viewType"
        )
}
