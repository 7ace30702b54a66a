/*
 * One-shot events the confirmation view model sends to its screen: close the module, report an
 * error, open error, limit, abort or cancel screens, request decryption of a token, or go to the
 * summary.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation

import com.calnono.one.domain.error.GlobalErrorType

sealed interface EvtaRelConfirmationEvent {
    data object CloseModule : EvtaRelConfirmationEvent

    /**
     * Carries the global error type for the screen to handle.
     */
    data class Error(val type: GlobalErrorType) : EvtaRelConfirmationEvent
    data object NavigateToAuthError : EvtaRelConfirmationEvent
    data object NavigateToNetworkUnavailable : EvtaRelConfirmationEvent
    /**
     * Shows the network-unavailable screen and also closes the module.
     */
    data object NavigateToNetworkUnavailableAndCloseModule : EvtaRelConfirmationEvent
    data object NavigateToDailyLimitExceeded : EvtaRelConfirmationEvent
    data object NavigateToTransactionsLimitExceeded : EvtaRelConfirmationEvent
    data object NavigateToNoCashAvailable : EvtaRelConfirmationEvent
    data object NavigateToPostingError : EvtaRelConfirmationEvent
    /**
     * The isDeferrable flag is passed along to the abort confirmation screen.
     */
    data class NavigateToAbortConfirmation(val isDeferrable: Boolean) : EvtaRelConfirmationEvent
    data object NavigateToCancelTimeout : EvtaRelConfirmationEvent
    /**
     * Both alias values may be null.
     */
    data class NavigateToCancelReject(val ocAliasLabel: String?, val ocAliasType: String?) :
        EvtaRelConfirmationEvent

    /**
     * Asks the screen to decrypt the given token string.
     */
    data class DecryptTokenRequest(val token: String) : EvtaRelConfirmationEvent
    data object NavigateToSummary : EvtaRelConfirmationEvent
}
