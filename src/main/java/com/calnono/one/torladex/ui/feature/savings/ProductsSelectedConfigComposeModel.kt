/*
 * Mutable holder for two optional icon URLs, a dots-visibility flag, a product count and a click
 * callback.
 */
package com.calnono.one.torladex.ui.feature.savings

data class ProductsSelectedConfigComposeModel(
    var santanderIconUrl: String? = null,
    var otherCompanyIconUrl: String? = null,
    var icnDotsVisible: Boolean = false,
    var productsNumber: Int? = 0,
    var onClick: (() -> Unit)? = null,
)
