/*
 * The two one-shot actions the summary view model sends to its screen.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.summary

sealed interface BlikV2CodeSummaryEvent {
    data object Logout : BlikV2CodeSummaryEvent
    data object CloseBlik : BlikV2CodeSummaryEvent
}
