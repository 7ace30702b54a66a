package com.calnono.flame.components.view.v2.product.basket

/**
 * Interaction data of the Product Basket.
 */
interface ProductBasketInteractionSource {

    /**
     * Optional interaction on header click. Defaults to a no-op.
     */
    val onHeaderClick: (isUnfolded: Boolean) -> Unit
        get() = {}
}
