/*
 * Immutable state for the code confirmation screen, where derived flags decide whether the
 * transaction content is shown.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import androidx.compose.runtime.Stable
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel

data class BlikV2CodeConfirmationViewState(
    val progress: Boolean,
    val content: Content?
) {
    /**
     * Content shows only when not loading, content exists, at least one second remains and the PIN
     * is valid. For example, secondsToExpire 0 hides it.
     */
    val contentVisible =
        !progress && content != null && content.secondsToExpire > 0 && content.pinValid

    @Stable
    data class Content(
        val secondsToExpire: Long,
        val transaction: BlikBtsTransactionModel,
        val authorizationType: BlikV2AuthorizationTypeModel,
        val pin: String
    ) {
        /**
         * Type NONE needs no PIN. Any other type needs exactly four characters, so "123" is
         * invalid.
         */
        val pinValid = authorizationType == BlikV2AuthorizationTypeModel.NONE || pin.length == 4
        val requiresAuthorization = authorizationType != BlikV2AuthorizationTypeModel.NONE
        /**
         * True only for PIN_BIOMETRIC. Plain PIN still requires authorization.
         */
        val biometric = authorizationType == BlikV2AuthorizationTypeModel.PIN_BIOMETRIC
    }

    companion object {
        /**
         * Shared initial state: the progress indicator is on, with no content.
         */
        val loading = BlikV2CodeConfirmationViewState(true, null)
    }
}
