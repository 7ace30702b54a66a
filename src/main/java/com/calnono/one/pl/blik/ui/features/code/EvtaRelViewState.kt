/*
 * Bundles the code screen's display state (the code state, feature visibility flags, a count of
 * recurring transactions to confirm and the account state) with one shared default.
 */
package com.calnono.one.pl.blik.ui.features.code

import blik2.AccountState
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelState

data class EvtaRelViewState(
    val codeState: EvtaRelState,
    val blikSmeVisible: Boolean,
    val blikContactlessVisible: Boolean,
    val cyveRenVisibility: Boolean,
    val blikRecurringPaymentsVisible: Boolean,
    val numberOfBlikRecurringTransactionsToConfirm: Int,
    val accountState: AccountState
) {
    companion object {
        /**
         * Starts with code and account loading, only cyveRenVisibility shown, and zero
         * transactions to confirm.
         */
        private val DEFAULT = EvtaRelViewState(
            codeState = EvtaRelState.LoadingState,
            blikSmeVisible = false,
            blikContactlessVisible = false,
            cyveRenVisibility = true,
            blikRecurringPaymentsVisible = false,
            numberOfBlikRecurringTransactionsToConfirm = 0,
            accountState = AccountState.AccountLoading
        )

        /**
         * Each read returns this same instance.
         */
        val default: EvtaRelViewState
            get() = DEFAULT
    }
}
