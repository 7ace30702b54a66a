/*
 * Adapter for a single list. execute stores the list for position lookups and forwards it to the
 * part adapter that was given to the base class.
 */
package com.dorrebex.android.toolkit.recyclerview

import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider

/**
 * Open base adapter that is filled with a list of items and returns the item at a given position.
 */
open class RecyclerViewAdapter<E>(
    partAdapter: FillablePartAdapter<E>
) : BaseRecyclerViewAdapter(partAdapter), ValueAction<List<E>>, PositionItemProvider<E> {

    private var items: List<E>? = null
    private val filler: ValueAction<List<E>> = partAdapter

    /**
     * items is set before forwarding, so lookups made during the forward call already see the new
     * list.
     */
    override fun execute(param: List<E>) {
        items = param
        filler.execute(param)
    }

    constructor(
        itemViewProviderExtractor: AdapterViewsProvider<E>,
        diffComparators: DiffComparators<in E>?
    ) : this(
        SimplePartAdapter(
            provider = itemViewProviderExtractor,
            comparators = diffComparators
        )
    )

    /**
     * Null before the first list arrives, or for an index outside it.
     */
    override fun getItemAtPosition(position: Int): E? = items?.getOrNull(position)
}
