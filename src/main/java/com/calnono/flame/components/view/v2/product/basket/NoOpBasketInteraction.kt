package com.calnono.flame.components.view.v2.product.basket

/**
 * Represents an empty interaction, which is used internally by [ProductBasketInteractionBuilder].
 */
internal object NoOpBasketInteraction : ProductBasketInteractionSource
