/*
 * Builds ValsarexPaymentSelectAccountViewModel instances as a Dagger Factory. get takes a use case
 * from the Provider and passes it to newInstance, which calls the constructor. create only wraps
 * the given Provider.
 */
package com.calnono.one.pl.valsarex.ui.payment.selectAccount

import com.calnono.pl.valsarex.domain.usecase.GetAccountsForPaymentUseCase
import javax.inject.Provider
import dagger.internal.Factory

internal class ValsarexPaymentSelectAccountViewModelFactory(
    private val getAccountsForPaymentUseCase: Provider<GetAccountsForPaymentUseCase>
) : Factory<ValsarexPaymentSelectAccountViewModel> {
    /**
     * Every call returns a new view model. Whether the use case is also new depends on the
     * Provider.
     */
    override fun get(): ValsarexPaymentSelectAccountViewModel {
        return newInstance(getAccountsForPaymentUseCase.get())
    }

    companion object {
        @JvmStatic
        fun create(
            getAccountsForPaymentUseCase: Provider<GetAccountsForPaymentUseCase>
        ): ValsarexPaymentSelectAccountViewModelFactory {
            return ValsarexPaymentSelectAccountViewModelFactory(getAccountsForPaymentUseCase)
        }

        @JvmStatic
        fun newInstance(getAccountsForPaymentUseCase: GetAccountsForPaymentUseCase): ValsarexPaymentSelectAccountViewModel {
            return ValsarexPaymentSelectAccountViewModel(getAccountsForPaymentUseCase)
        }
    }
}
