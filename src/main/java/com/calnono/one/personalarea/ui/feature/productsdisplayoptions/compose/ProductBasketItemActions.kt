/*
 * Holds the callbacks for reordering whole basket items: reorderItems receives the item being
 * moved and its target, while moveUp and moveDown each receive a single basket.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose

import app.productdisplay.options.ProductDisplayOptionBasketItem

data class ProductBasketItemActions(
    val reorderItems: (
        basketToMove: ProductDisplayOptionBasketItem,
        targetBasket: ProductDisplayOptionBasketItem
    ) -> Unit,
    val onItemDragStop: (item: Triple<Any, Int, Int>) -> Unit,
    val moveUp: (basket: ProductDisplayOptionBasketItem) -> Unit,
    val moveDown: (basket: ProductDisplayOptionBasketItem) -> Unit
)
