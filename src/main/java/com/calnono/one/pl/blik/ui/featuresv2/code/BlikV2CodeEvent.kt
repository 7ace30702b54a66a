/*
 * Defines the closed set of events for the BLIK code screen, split into Action3 and Navigation2
 * groups so that handlers can match each group exhaustively.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel

sealed interface BlikV2CodeEvent {
    sealed interface Action3 : BlikV2CodeEvent {
        /**
         * Both flags default to false, so FetchCode() is a plain load that neither forces a reload
         * nor silences domain errors.
         */
        data class FetchCode(
            val forceReload: Boolean = false,
            val silenceDomainErrors: Boolean = false
        ) : Action3

        data class InitialError(
            val type: GlobalErrorType
        ) : Action3

        /**
         * The transaction may be null, so this event can be sent without a transaction.
         */
        data class NavigateToBlikTransactionConfirmation(
            val transaction: BlikBtsTransactionModel? = null,
            val shouldInvalidateCode: Boolean = false
        ) : Action3

        data class CopyCode(val code: String) : Action3
        data object NoCodeInfo : Action3
        data object CodeAlmostExpired : Action3
        data object BlikNotAvailable : Action3
        data object UnrecoverableErrorDismissed : Action3
    }

    sealed interface Navigation2 : BlikV2CodeEvent {
        data object NavigateToContactlessPayment : Navigation2

        data object NavigateToActivateBlikContactless : Navigation2

        data object RootedDeviceError : Navigation2
    }
}
