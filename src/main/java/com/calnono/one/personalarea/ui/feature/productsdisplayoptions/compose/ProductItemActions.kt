/*
 * Holds the callbacks for one product inside a basket. Every callback except onItemDragStop
 * receives the basket along with the product, so the handler knows which list it changes.
 * reorderItems takes the moved product and its target product.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose

import app.productdisplay.options.ProductDisplayOption
import app.productdisplay.options.ProductDisplayOptionBasketItem

data class ProductItemActions(
    val onEditAliasClick: (basket: ProductDisplayOptionBasketItem, product: ProductDisplayOption) -> Unit,
    val reorderItems: (
        basket: ProductDisplayOptionBasketItem,
        productToMove: ProductDisplayOption,
        targetProduct: ProductDisplayOption
    ) -> Unit,
    val onItemDragStop: (item: Triple<Any, Int, Int>) -> Unit,
    val onChangeVisibility: (basket: ProductDisplayOptionBasketItem, product: ProductDisplayOption) -> Unit,
    val moveUp: (basket: ProductDisplayOptionBasketItem, product: ProductDisplayOption) -> Unit,
    val moveDown: (basket: ProductDisplayOptionBasketItem, product: ProductDisplayOption) -> Unit
)
