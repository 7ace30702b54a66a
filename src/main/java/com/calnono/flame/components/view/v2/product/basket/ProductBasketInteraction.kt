/*
 * Wraps the Product Basket's header-click handler, which receives the unfolded state.
 */
package com.calnono.flame.components.view.v2.product.basket

import java.util.Objects

internal class ProductBasketInteraction(
    override val onHeaderClick: (isUnfolded: Boolean) -> Unit
) : ProductBasketInteractionSource {

    /**
     * Equality and the hash code rest only on the onHeaderClick function object, so two wrappers
     * of the same handler instance compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProductBasketInteraction
        return onHeaderClick == other.onHeaderClick
    }

    override fun hashCode(): Int = Objects.hash(onHeaderClick)

    override fun toString(): String = "ProductBasketInteraction(onHeaderClick=$onHeaderClick)"
}
