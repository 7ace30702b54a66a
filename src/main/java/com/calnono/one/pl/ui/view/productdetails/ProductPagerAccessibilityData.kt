/*
 * Holds optional accessibility labels for a product pager's current and neighbouring pages.
 */
package com.calnono.one.pl.ui.view.productdetails

data class ProductPagerAccessibilityData(
    val currentPage: String? = null,
    val prevPage: String? = null,
    val nextPage: String? = null
)
