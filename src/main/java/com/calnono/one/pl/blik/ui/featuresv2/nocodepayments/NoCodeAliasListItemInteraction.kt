package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

/**
 * Describes which interaction callbacks should be active for the current list item.
 */
data class NoCodeAliasListItemInteraction(
    val transactionListItemOnClick: (() -> Unit)? = null
)
