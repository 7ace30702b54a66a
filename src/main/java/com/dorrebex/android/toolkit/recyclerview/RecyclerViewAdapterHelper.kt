/*
 * Supplies RecyclerView adapter callbacks from an ItemFillerCreator. View types come from it, each
 * view holder gets the filler for its view type, and binding is delegated to the holder.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.view.View
import android.view.ViewGroup
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider

@AllowedOnlyRecyclerViewAdapter
class RecyclerViewAdapterHelper internal constructor(
    val itemFillerCreator: ItemFillerCreator
) {

    fun getItemViewType(position: Int) = itemFillerCreator.getItemViewType(position)

    fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.fillItem(position)
    }

    /**
     * With no filler for the view type, the holder gets an empty View and a null filler.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val filler = itemFillerCreator.createItemFiller(viewType)
        return RecyclerViewHolder(
            itemView = filler?.createView(parent) ?: View(parent.context),
            filler = filler
        )
    }

    companion object {

        /**
         * Builds the helper on a DefaultItemFillerCreator from the item provider and the views
         * provider.
         */
        fun <E> create(
            itemAtPositionProvider: PositionItemProvider<E>,
            adapterViewsProvider: AdapterViewsProvider<E>
        ) = RecyclerViewAdapterHelper(DefaultItemFillerCreator(itemAtPositionProvider, adapterViewsProvider))
    }
}
