/*
 * Two outcomes of an unregister request, delivered to the sheet as one-off events.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet

sealed interface UnregisterAliasResult {
    data object UnregisterAliasSuccess : UnregisterAliasResult
    data object UnregisterAliasFailure : UnregisterAliasResult
}
