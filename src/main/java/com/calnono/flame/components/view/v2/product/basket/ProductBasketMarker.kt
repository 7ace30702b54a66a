/*
 * A sealed marker type with no members; ProductBasketSource.interactionHandler uses this type.
 */
package com.calnono.flame.components.view.v2.product.basket

sealed interface ProductBasketMarker
