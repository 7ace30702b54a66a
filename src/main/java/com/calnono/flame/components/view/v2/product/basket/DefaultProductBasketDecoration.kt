/*
 * Fallback basket decoration: discrete mode is off, and every other value keeps the interface
 * default.
 */
package com.calnono.flame.components.view.v2.product.basket

internal object DefaultProductBasketDecoration : ProductBasketDecoration {

    private const val DEFAULT_DISCRETE_MODE = false

    override val isDiscreteMode: Boolean
        get() = DEFAULT_DISCRETE_MODE
}
