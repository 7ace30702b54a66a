/*
 * Lists the one-off effects of the code screen as two sealed branches. CodeEffect covers fetching,
 * copying, expiry, errors and moving to transaction confirmation. NavigationEffect covers leaving
 * for the contactless screens or a rooted-device error. A `when` over either branch can be
 * exhaustive without an else.
 */
package com.calnono.one.pl.blik.ui.features.code

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel

sealed interface EvtaRelEffect {
    sealed interface CodeEffect : EvtaRelEffect {
        data object NoCodeInfo : CodeEffect
        data class InitialError(val type: GlobalErrorType) : CodeEffect
        data class CopyCode(val code: String) : CodeEffect
        /**
         * Both flags default to false, so FetchCode() asks for an ordinary fetch.
         */
        data class FetchCode(val forceReload: Boolean = false, val silenceDomainErrors: Boolean = false) : CodeEffect
        /**
         * Only customerCategory is required. The transaction may be null, and shouldInvalidateCode
         * is false unless set.
         */
        data class NavigateToBlikTransactionConfirmation(
            val customerCategory: BlikCustomerCategoryModel,
            val transaction: BlikTransactionModel? = null,
            val shouldInvalidateCode: Boolean = false
        ) : CodeEffect
        data object UnrecoverableErrorDismissed : CodeEffect
        data object CodeAlmostExpired : CodeEffect
        data object BlikNotAvailable: CodeEffect
    }
    sealed interface NavigationEffect : EvtaRelEffect {
        data object NavigateToContactlessPayment : NavigationEffect
        data object NavigateToActivateBlikContactless : NavigationEffect
        data object RootedDeviceError : NavigationEffect
    }
}
