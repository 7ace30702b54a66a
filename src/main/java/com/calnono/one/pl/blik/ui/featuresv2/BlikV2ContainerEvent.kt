/*
 * The one-shot events the BLIK container view model sends to its screen.
 */
package com.calnono.one.pl.blik.ui.featuresv2

sealed interface BlikV2ContainerEvent {
    data object NavigateToBlikSettings : BlikV2ContainerEvent
    data object NavigateToNoCodePayments : BlikV2ContainerEvent
    data object NavigateToBlikRecurringPayments : BlikV2ContainerEvent
    data object NavigateToBlikLimits : BlikV2ContainerEvent
    /**
     * Fallback target, sent when the access type is null or not one of the four mapped values.
     */
    data object NavigateToEvtaRel : BlikV2ContainerEvent
    data object CloseModule : BlikV2ContainerEvent
}
