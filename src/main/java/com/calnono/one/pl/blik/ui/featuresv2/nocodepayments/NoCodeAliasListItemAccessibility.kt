/*
 * Holds accessibility settings for one row. By default there is no content description, the row is
 * marked important, and font scaling is on.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

data class NoCodeAliasListItemAccessibility(
    val contentDescription: String? = null,
    val importantForAccessibility: Boolean = true,
    val fontScaling: Boolean = true,
)
