package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.model.codev2.TransactionTransferTypeModel

/**
 * One-shot effects emitted from confirmation; the interface is sealed, so a `when` over it must
 * list every variant.
 */
sealed interface ConfirmationEffect {
    /**
     * Show error dialog with [type]
     **/
    data class Error(val type: GlobalErrorType) : ConfirmationEffect

    /**
     * Navigate to post error screen.
     **/
    data object NavigateToPostingError : ConfirmationEffect

    /**
     * Navigate to network unavailable screen.
     **/
    data object NavigateToNetworkUnavailable : ConfirmationEffect
    /**
     * Same destination as NavigateToNetworkUnavailable, but the whole module is closed as well.
     */
    data object NavigateToNetworkUnavailableAndCloseModule : ConfirmationEffect

    /**
     * Start biometric authentication with given encrypted user token.
     **/
    data class DecryptTokenRequest(val token: String) : ConfirmationEffect

    /**
     * Show lack of cash error in post error screen.
     **/
    data object NavigateToNoCashAvailable : ConfirmationEffect

    /**
     * Navigate to transaction summary screen.
     **/
    data object NavigateToSummary : ConfirmationEffect

    /**
     * Navigate to biometric error screen.
     **/
    data object NavigateToAuthError : ConfirmationEffect

    /**
     * Navigate to limit exceeded error screen.
     **/
    data object NavigateToDailyLimitExceeded : ConfirmationEffect
    /**
     * Both alias fields are nullable and may arrive unset.
     */
    data class NavigateToCancelReject(val ocAliasLabel: String?, val ocAliasType: TransactionTransferTypeModel?): ConfirmationEffect
    data object NavigateToCancelTimeout : ConfirmationEffect
    data object NavigateToTransactionsLimitExceeded : ConfirmationEffect
}
