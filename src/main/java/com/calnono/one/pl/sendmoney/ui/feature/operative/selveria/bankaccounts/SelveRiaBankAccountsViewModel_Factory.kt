/*
 * Creates SelveRiaBankAccountsViewModel from a Provider of AccountMapper. create stores the
 * provider, and each get() resolves it and calls newInstance, which runs the constructor, so every
 * get() yields a new view model.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.account.mapper.AccountMapper

class SelveRiaBankAccountsViewModel_Factory(
    private val bankAccountsMapper: Provider<AccountMapper>
) : Factory<SelveRiaBankAccountsViewModel> {
    override fun get(): SelveRiaBankAccountsViewModel =
        newInstance(bankAccountsMapper.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            bankAccountsMapper: Provider<AccountMapper>
        ): SelveRiaBankAccountsViewModel_Factory =
            SelveRiaBankAccountsViewModel_Factory(bankAccountsMapper)

        // Skips the provider for callers that already hold an AccountMapper.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            bankAccountsMapper: AccountMapper
        ): SelveRiaBankAccountsViewModel =
            SelveRiaBankAccountsViewModel(bankAccountsMapper)
    }
}
