/*
 * Holds the header state for selected products. The defaults give no icons, no dots, zero
 * products, no loading and no label.
 */
package com.calnono.one.torladex.ui.feature.home

public data class ProductsSelectedComposeModel(
    val santanderIconUrl: String? = null,
    val otherCompanyIconUrl: String? = null,
    val icnDotsVisible: Boolean = false,
    val productsNumber: Int? = 0,
    val isLoadingLastUpdate: Boolean = false,
    val lastUpdateLabel: String? = null
)
