/*
 * Defines the closed set of one-shot navigation events that the BLIK container view model emits:
 * one per destination screen, plus CloseModule for leaving the module. Because the interface is
 * sealed, a when over these events can be exhaustive without an else branch.
 */
package com.calnono.one.pl.blik.ui.features

sealed interface BlikContainerEvent {
    data object NavigateToDeleteAlias : BlikContainerEvent
    data object NavigateToAliasList : BlikContainerEvent
    data object NavigateToCode : BlikContainerEvent
    data object NavigateToRegisterPhone : BlikContainerEvent
    data object NavigateToLimitsSettings : BlikContainerEvent
    data object NavigateToOtherSettings : BlikContainerEvent
    data object NavigateToChecks : BlikContainerEvent
    data object CloseModule : BlikContainerEvent
    data object NavigateToBlikContactlessSettings : BlikContainerEvent
    data object NavigateToCyveRenSettings : BlikContainerEvent
}
