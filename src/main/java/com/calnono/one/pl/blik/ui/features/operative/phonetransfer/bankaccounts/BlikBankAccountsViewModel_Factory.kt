/*
 * Builds BlikBankAccountsViewModel instances from a Provider of the mapper. get reads the provider
 * on each call and passes the mapper to newInstance, so every call yields a new view model.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.bankaccounts

import accountselection.AccountSelectionMapper
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class BlikBankAccountsViewModel_Factory(
    private val blikBankAccountModelsMapper: Provider<AccountSelectionMapper>
) : Factory<BlikBankAccountsViewModel> {
    override fun get(): BlikBankAccountsViewModel = newInstance(blikBankAccountModelsMapper.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(blikBankAccountModelsMapper: Provider<AccountSelectionMapper>): BlikBankAccountsViewModel_Factory {
            return BlikBankAccountsViewModel_Factory(blikBankAccountModelsMapper)
        }

        // Unlike create, this method is not JvmStatic, so Java callers reach it through the
        // Companion.
        @MethodMarker
        fun newInstance(blikBankAccountModelsMapper: AccountSelectionMapper): BlikBankAccountsViewModel {
            return BlikBankAccountsViewModel(blikBankAccountModelsMapper)
        }
    }
}
