package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.bankaccounts

import app.transfer.accounts.AccountSelectableMapper
import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2

/**
 * Keeps the mapper behind a_2 rather than the mapper itself, so it is obtained only when a view
 * model is built.
 */
class BelsaFenBankAccountsViewModelFactory(
    private val belsaFenBankAccountsMapper: a_2<AccountSelectableMapper>
) : e_2<BelsaFenBankAccountsViewModel> {

    /**
     * Every call builds a new view model and reads the mapper from the provider again at that
     * moment.
     */
    override fun get(): BelsaFenBankAccountsViewModel = createViewModel(
    belsaFenBankAccountsMapper.get())

    companion object {
        /**
         * A static method to get a factory that returns a new instance of a
         * [BelsaFenBankAccountsViewModel].
         */
        @JvmStatic
    fun create(belsaFenBankAccountsMapper: a_2<AccountSelectableMapper>):
        BelsaFenBankAccountsViewModelFactory = BelsaFenBankAccountsViewModelFactory(
        belsaFenBankAccountsMapper)

        /**
         * A static method that returns a new instance of a [BelsaFenBankAccountsViewModel],
         * created by using the provided parameters.
         */
        @JvmStatic
    fun createViewModel(belsaFenBankAccountsMapper: AccountSelectableMapper):
        BelsaFenBankAccountsViewModel = BelsaFenBankAccountsViewModel(
        belsaFenBankAccountsMapper)
    }
}
