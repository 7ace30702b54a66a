package com.calnono.flame.components.view.v2.product

/**
 * Callbacks of a product card's action buttons. ProductCardInteraction carries it along unchanged
 * (null when the card has no actions).
 */
interface ProductCardActionsInteraction
