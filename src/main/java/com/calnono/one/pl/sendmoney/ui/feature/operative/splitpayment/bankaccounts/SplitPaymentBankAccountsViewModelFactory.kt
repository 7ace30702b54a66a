/*
 * Builds SplitPaymentBankAccountsViewModel instances as a Dagger Factory. Each get() call reads
 * the AccountItemMapper from its Provider and passes it to newInstance.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.bankaccounts

import dagger.internal.Factory
import javax.inject.Provider
import zus.accounts.AccountItemMapper

class SplitPaymentBankAccountsViewModelFactory(
    private val splitPaymentBankAccountsMapper: Provider<AccountItemMapper>
) :
    Factory<SplitPaymentBankAccountsViewModel> {
    override fun get(): SplitPaymentBankAccountsViewModel {
        return newInstance(splitPaymentBankAccountsMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(splitPaymentBankAccountsMapper: Provider<AccountItemMapper>) =
            SplitPaymentBankAccountsViewModelFactory(splitPaymentBankAccountsMapper)

        /**
         * Calls the constructor directly, for callers that already hold a mapper rather than a
         * Provider.
         */
        @JvmStatic
        fun newInstance(splitPaymentBankAccountsMapper: AccountItemMapper) =
            SplitPaymentBankAccountsViewModel(splitPaymentBankAccountsMapper)
    }
}
