package com.dorrebex.android.toolkit.recyclerview

import com.dorrebex.android.toolkit.view.ItemViewCreator

/**
 * Responsible for creating and filling views in RecyclerView.
 */
interface ItemFillerCreator {

    /**
     * Creates item filler.
     * @param viewType Type of view represented by given item.
     * @return ItemFiller able to fill the view of items of the given type, or null.
     */
    fun createItemFiller(viewType: Int): ItemFiller?

    /**
     * @param position Position of view.
     * @return Type of view for position.
     */
    fun getItemViewType(position: Int): Int


    /**
     * Interface responsible for creating holder's view and filling it with data.
     */
    interface ItemFiller : PositionFiller, ItemViewCreator
}
