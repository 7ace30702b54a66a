package com.dorrebex.android.toolkit.recyclerview

import android.graphics.Rect

/**
 * Contains multiple [ItemMargins] of different parts of [RecyclerView].
 */
class MultiAdapterRecyclerViewItemMargins : ItemMargins {

    /**
     * Insertion order defines which global position range each part covers.
     */
    private val itemMargins = ArrayList<PartItemMarginsProvider>()

    /**
     * Adds item margins to this container.
     * @param marginsProvider ItemMargins to add.
     */
    fun add(marginsProvider: PartItemMarginsProvider) {
        itemMargins.add(marginsProvider)
    }

    /**
     * Clears all item margins added to this container.
     */
    fun clear() {
        itemMargins.clear()
    }

    override fun getItemOffsets(outRect: Rect, position: Int, itemCount: Int, isLeftRight: Boolean) {
        // Converts the global position to a part-local index. For counts 3 and 4, position 5 maps
        // to the second part at index 2. That part's own count replaces itemCount. A null margins
        // value or a position past all parts leaves outRect untouched.
        var position = position
        itemMargins.forEach {
            val count = it.count
            if (position < count) {
                it.itemMargins?.getItemOffsets(outRect, position, count, isLeftRight)
                // Non-local return from the inline forEach: stops at the first part that contains
                // the position.
                return
            } else {
                position -= count
            }
        }
    }

    /**
     * Removes item margins from this container.
     * @param itemMarginsProvider ItemMargins to be removed.
     */
    fun remove(itemMarginsProvider: PartItemMarginsProvider) {
        itemMargins.remove(itemMarginsProvider)
    }

    /**
     * Replaces item margins from this container.
     * @param newProviders List of new item margins.
     */
    fun replace(newProviders: List<PartItemMarginsProvider>) {
        this.itemMargins.clear()
        this.itemMargins.addAll(newProviders)
    }

}
