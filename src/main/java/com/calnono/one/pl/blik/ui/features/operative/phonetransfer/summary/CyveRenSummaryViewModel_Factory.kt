/*
 * Builds CyveRenSummaryViewModel for Dagger from five Providers, one per constructor parameter.
 * The providers are stored when the factory is made, and get() asks each of them for a value every
 * time it runs. It then hands the five values to newInstance, which calls the constructor in the
 * same order. Whether those values are shared or freshly created depends on the providers' own
 * scoping, not on this class.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.summary

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerFullNameUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerTypeUseCase
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import device.capability.DeviceCapabilityChecker
import javax.inject.Provider

/**
 * Holds no ViewModel of its own; every get() call returns a new CyveRenSummaryViewModel.
 */
class CyveRenSummaryViewModel_Factory(coreConfig: Provider<CurrencyFormatOptions>,
    versionsManager: Provider<DeviceCapabilityChecker>,
    fetchCustomerFullNameUseCase: Provider<FetchCustomerFullNameUseCase>,
    fetchCustomerTypeUseCase: Provider<FetchCustomerTypeUseCase>,
    safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>) : Factory<CyveRenSummaryViewModel> {
    private val coreConfigProvider: Provider<CurrencyFormatOptions> = coreConfig

    private val versionsManagerProvider: Provider<DeviceCapabilityChecker> = versionsManager

    private val fetchCustomerFullNameUseCaseProvider: Provider<FetchCustomerFullNameUseCase> =
        fetchCustomerFullNameUseCase

    private val fetchCustomerTypeUseCaseProvider: Provider<FetchCustomerTypeUseCase> =
        fetchCustomerTypeUseCase

    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate> =
        safeFlowUseCaseDelegate

    /**
     * Providers are read in constructor order: currency options, capability checker, full-name use
     * case, customer-type use case, then the delegate.
     */
    override fun `get`(): CyveRenSummaryViewModel =
        newInstance(coreConfigProvider.get(), versionsManagerProvider.get(),
            fetchCustomerFullNameUseCaseProvider.get(), fetchCustomerTypeUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get())

    public companion object {
        // create only wraps the given providers; nothing is resolved until get() is called.
        @JvmStatic
        public fun create(coreConfig: Provider<CurrencyFormatOptions>,
            versionsManager: Provider<DeviceCapabilityChecker>,
            fetchCustomerFullNameUseCase: Provider<FetchCustomerFullNameUseCase>,
            fetchCustomerTypeUseCase: Provider<FetchCustomerTypeUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>):
            CyveRenSummaryViewModel_Factory =
            CyveRenSummaryViewModel_Factory(coreConfig, versionsManager,
            fetchCustomerFullNameUseCase, fetchCustomerTypeUseCase, safeFlowUseCaseDelegate)

        // Lets callers that already hold the five dependencies build the ViewModel directly,
        // without going through providers.
        @JvmStatic
        public fun newInstance(coreConfig: CurrencyFormatOptions,
            versionsManager: DeviceCapabilityChecker,
            fetchCustomerFullNameUseCase: FetchCustomerFullNameUseCase,
            fetchCustomerTypeUseCase: FetchCustomerTypeUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): CyveRenSummaryViewModel =
            CyveRenSummaryViewModel(coreConfig, versionsManager,
            fetchCustomerFullNameUseCase, fetchCustomerTypeUseCase, safeFlowUseCaseDelegate)
    }
}
