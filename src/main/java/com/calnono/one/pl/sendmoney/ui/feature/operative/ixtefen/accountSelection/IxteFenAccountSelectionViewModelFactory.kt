/*
 * Dagger factory for IxteFenAccountSelectionViewModel; it keeps a Provider for the mapper and
 * resolves it only when get() is called.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.accountSelection

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.accounts.mapping2.AccountItemMapper

public class IxteFenAccountSelectionViewModelFactory(
    private val bankAccountsMapper: a_2<AccountItemMapper>
) : e_2<IxteFenAccountSelectionViewModel> {
    /**
     * Each call resolves the mapper provider again and builds a new view model.
     */
    override fun `get`(): IxteFenAccountSelectionViewModel = newInstance(bankAccountsMapper.get())

    public companion object {
        @JvmStatic
        public fun create(bankAccountsMapper: a_2<AccountItemMapper>):
            IxteFenAccountSelectionViewModelFactory = IxteFenAccountSelectionViewModelFactory(bankAccountsMapper)

        @JvmStatic
        public fun newInstance(bankAccountsMapper: AccountItemMapper):
            IxteFenAccountSelectionViewModel =
                IxteFenAccountSelectionViewModel(bankAccountsMapper)
    }
}
