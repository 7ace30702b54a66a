/*
 * Creates SelectBlikBankAccountViewModel from a Provider of AccountSelectionMapper. create wraps
 * the provider. get resolves the provider and returns a new view model on each call. newInstance
 * builds one directly from a mapper that is already resolved.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.selectbankaccount

import accountselection.AccountSelectionMapper
import dagger.internal.Factory
import javax.inject.Provider

class SelectBlikBankAccountViewModel_Factory(
    private val blikBankAccountModelsMapper: Provider<AccountSelectionMapper>
) : Factory<SelectBlikBankAccountViewModel> {

    override fun get(): SelectBlikBankAccountViewModel = newInstance(this.blikBankAccountModelsMapper.get())

    companion object {

        @JvmStatic
        fun create(blikBankAccountModelsMapper: Provider<AccountSelectionMapper>): SelectBlikBankAccountViewModel_Factory =
            SelectBlikBankAccountViewModel_Factory(blikBankAccountModelsMapper)

        @JvmStatic
        fun newInstance(blikBankAccountModelsMapper: AccountSelectionMapper): SelectBlikBankAccountViewModel =
            SelectBlikBankAccountViewModel(blikBankAccountModelsMapper)
    }
}
