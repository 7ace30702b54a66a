package app.adapter2

import ui.header.StickyHeaderAdapter

abstract class StickyBasketAdapter: ItemAdapter<ListItem<*>>(), StickyHeaderAdapter {
    // Walks back to the nearest header; -1 when none is found or the item itself is sticky
    override fun findStickyPosition(itemPosition: Int): Int {
        var position = itemPosition
        // A header position returns itself at once, so isStickyItem is only checked after the
        // first step back.
        while (!isHeader(position)) {
            position--
            if (position < 0 || isStickyItem(itemPosition)) {
                position = -1
                break
            }
        }
        return position
    }

    /**
     * Returns whatever indexOfItem reports for the item, with no fallback of its own.
     */
    override fun getStickyPosition(stickyBasketViewModel: ListItem<*>): Int = indexOfItem(stickyBasketViewModel)

    abstract fun isStickyItem(itemPosition: Int): Boolean
}
