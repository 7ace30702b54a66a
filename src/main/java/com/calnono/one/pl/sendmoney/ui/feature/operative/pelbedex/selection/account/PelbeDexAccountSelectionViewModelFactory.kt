/*
 * Dagger factory for PelbeDexAccountSelectionViewModel. It keeps a Provider of AccountItemMapper,
 * and on each get it asks that provider for a mapper and passes it to newInstance, so every call
 * builds a new view model.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.account

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import accounts.mapper.AccountItemMapper

class PelbeDexAccountSelectionViewModelFactory(
    private val bankAccountsMapper: a_2<AccountItemMapper>
) : e_2<PelbeDexAccountSelectionViewModel> {

    companion object {
        @JvmStatic
        fun create(bankAccountsMapper: a_2<AccountItemMapper>) =
            PelbeDexAccountSelectionViewModelFactory(bankAccountsMapper)

        @JvmStatic
        fun newInstance(bankAccountsMapper: AccountItemMapper) =
            PelbeDexAccountSelectionViewModel(bankAccountsMapper)
    }

    override fun get() = newInstance(
        bankAccountsMapper.get()
    )
}
