/*
 * Builds NorriZaPhoneNumberViewModel from four Providers: bank-account fetching, PSP alias update,
 * customer-type fetching and a SafeFlowUseCaseDelegate. The companion's create wraps the providers
 * into a factory. get() then resolves each provider and hands the results to createViewModel,
 * which calls the constructor. Because resolution happens inside get(), each call yields a new
 * view model built from whatever each provider returns at that moment.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.registernumber

import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.FetchBlikCustomerBankAccountsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerTypeUseCase
import com.calnono.one.pl.blik.domain.usecase.UpdatePspAliasUseCase
import javax.inject.Provider
import dagger.internal.Factory

/**
 * Each dependency is held as a Provider rather than an instance, so nothing is resolved when the
 * factory is built; resolution waits for get().
 */
class NorriZaPhoneNumberViewModelFactory(
    private val fetchBlikCustomerBankAccountsUseCase: Provider<FetchBlikCustomerBankAccountsUseCase>,
    private val updatePspAliasUseCase: Provider<UpdatePspAliasUseCase>,
    private val fetchCustomerTypeUseCase: Provider<FetchCustomerTypeUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<NorriZaPhoneNumberViewModel> {
    companion object ViewModelCreator {
        @JvmStatic
        @MethodMarker
        fun create(
            fetchBlikCustomerBankAccountsUseCase: Provider<FetchBlikCustomerBankAccountsUseCase>,
            updatePspAliasUseCase: Provider<UpdatePspAliasUseCase>,
            fetchCustomerTypeUseCase: Provider<FetchCustomerTypeUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): NorriZaPhoneNumberViewModelFactory =
            NorriZaPhoneNumberViewModelFactory(
                fetchBlikCustomerBankAccountsUseCase,
                updatePspAliasUseCase,
                fetchCustomerTypeUseCase,
                safeFlowUseCaseDelegate,
            )

        @MethodMarker
        fun createViewModel(
            fetchBlikCustomerBankAccountsUseCase: FetchBlikCustomerBankAccountsUseCase,
            updatePspAliasUseCase: UpdatePspAliasUseCase,
            fetchCustomerTypeUseCase: FetchCustomerTypeUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): NorriZaPhoneNumberViewModel =
            NorriZaPhoneNumberViewModel(
                fetchBlikCustomerBankAccountsUseCase,
                updatePspAliasUseCase,
                fetchCustomerTypeUseCase,
                safeFlowUseCaseDelegate,
            )
    }

    override fun get(): NorriZaPhoneNumberViewModel {
        // The four arguments are passed in constructor order; since their types all differ, a swap
        // would not compile.
        return ViewModelCreator.createViewModel(
            fetchBlikCustomerBankAccountsUseCase.get(),
            updatePspAliasUseCase.get(),
            fetchCustomerTypeUseCase.get(),
            safeFlowUseCaseDelegate.get(),
        )
    }
}
