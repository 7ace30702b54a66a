/*
 * The two one-off events the summary view model sends to its screen.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary

sealed interface EvtaRelSummaryEvent {
    data object CloseBlik : EvtaRelSummaryEvent
    data object Logout : EvtaRelSummaryEvent
}
