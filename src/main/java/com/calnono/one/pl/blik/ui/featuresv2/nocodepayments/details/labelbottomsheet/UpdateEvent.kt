/*
 * One-shot results the label update view model sends to its UI.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.labelbottomsheet

sealed interface UpdateEvent {

    data object AliasUpdateSuccess : UpdateEvent

    data object AliasUpdateFailure : UpdateEvent

    data object CloseBottomSheet : UpdateEvent
}
