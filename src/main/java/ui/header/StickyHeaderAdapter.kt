package ui.header

import app.adapter2.ListItem

/**
 * Adapter to provide info about headers:
 * <ul>
 *     <li>Position of the headers
 *     <li>Header of the item
 * </ul>
 */
interface StickyHeaderAdapter {

    /**
     * Returns TRUE if the item on the given position is header.
     *
     * @param itemPosition The position of the item.
     * @return TRUE if the item in the given position is header. FALSE otherwise.
     */
    fun isHeader(itemPosition: Int): Boolean

    /**
     * Returns TRUE if the item in the position is the last item in the list.
     *
     * @param itemPosition The position of the item.
     * @return TRUE if it's the last item, FALSE otherwise.
     */
    fun isLastItem(itemPosition: Int): Boolean

    /**
     * Returns the [ListItem] that represents the header at the given position.
     *
     * @param headerPosition The position of the header
     * @see getHeaderPositionForItem
     */
    fun getHeaderItem(headerPosition: Int): ListItem<*>

    /**
     * Returns the position of the header for the given item position.
     *
     * @param itemPosition The position to check
     * @return The position of the header.
     * @see getHeaderItem
     */
    fun getHeaderPositionForItem(itemPosition: Int): Int

    /**
     * Returns the position of the header for the given [ListItem]
     * @param stickyBasketViewModel The [ListItem] representing the header
     * @return The header position in the adapter
     */
    fun getHeaderPosition(stickyBasketViewModel: ListItem<*>): Int
}
