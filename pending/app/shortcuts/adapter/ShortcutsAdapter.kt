/*
 * Configures a sticky list adapter for shortcuts. Header-marker items stay pinned,
 * favorites-component rows are recognized by their layout view type, and either kind counts as
 * header-or-item.
 */
package app.shortcuts.adapter

import app.adapter2.StickyBasketAdapter
import app.home.basket.PgBasket
import app.resids.LayoutIds
import ui.header.HeaderMarker

class ShortcutsAdapter : StickyBasketAdapter() {

    override fun isStickyItem(itemPosition: Int) = items[itemPosition] is HeaderMarker

    /**
     * The cast allows null but assumes a PgBasket. Any other item at that position throws
     * ClassCastException.
     */
    override fun getHeader(headerPosition: Int): PgBasket? = items[headerPosition] as PgBasket?

    override fun isFavoriteItem(itemPosition: Int) =
        items[itemPosition].viewType == LayoutIds.favorites_component_view

    override fun isHeaderOrItem(itemPosition: Int) =
        isFavoriteItem(itemPosition) || isStickyItem(itemPosition)
}
