/*
 * Closed set of outcomes of a details update: alias updated, merchant unregistered, or browser
 * unregistered.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details

sealed interface DetailsUpdateResult {

    data object AliasUpdateSuccess : DetailsUpdateResult
    data object MerchantUnregistered : DetailsUpdateResult
    data object BrowserUnregistered : DetailsUpdateResult
}
