/*
 * Holds the confirmation screen's state: a progress flag plus optional content, whose derived
 * flags decide whether the screen may be shown.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation

import com.calnono.one.pl.blik.domain.model.BlikTransactionModel

internal data class EvtaRelConfirmationViewState(val progress: Boolean, val content: Content?) {
    internal companion object {
        private val LOADING = EvtaRelConfirmationViewState(true, null)
        internal fun getLoading() = LOADING
    }

    /**
     * For example, progress false, a 4-character PIN and secondsToExpire 30 give true. Null
     * content or 0 seconds gives false.
     */
    val contentVisible = !progress && content?.valid == true && !content.expired

    data class Content(
        val secondsToExpire: Long?,
        val transaction: BlikTransactionModel,
        val authorizationType: BlikAuthorizationTypeModel,
        val pin: String
    ) {
        val valid: Boolean = authorizationType == BlikAuthorizationTypeModel.NONE || pin.length == 4
        /**
         * A null countdown never expires; 0 or any negative value counts as expired.
         */
        val expired: Boolean = secondsToExpire?.let { it < 1L } ?: false
        val authorizationRequired: Boolean = authorizationType != BlikAuthorizationTypeModel.NONE
        val biometric: Boolean = authorizationType == BlikAuthorizationTypeModel.PIN_BIOMETRIC
    }
}
