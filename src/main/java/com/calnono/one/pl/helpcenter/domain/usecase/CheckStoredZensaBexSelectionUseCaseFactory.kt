/*
 * Builds CheckStoredZensaBexSelectionUseCase objects for Dagger. The factory holds three Providers
 * and resolves them only inside get(), which hands the results to newUseCase. create only wraps
 * the Providers, so making the factory itself touches no dependency.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import app.helpcenter3.HelpCenterRepository
import javax.inject.Provider

class CheckStoredZensaBexSelectionUseCaseFactory(
    private val repository: Provider<HelpCenterRepository>,
    private val customerRepository: Provider<CustomerContextProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CheckStoredZensaBexSelectionUseCase> {

    /**
     * Resolution follows the parameter order: help-center repository, customer context, then
     * dispatcher provider; each call returns a new use case.
     */
    override fun get() = newUseCase(repository.get(), customerRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<HelpCenterRepository>,
            customerRepository: Provider<CustomerContextProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = CheckStoredZensaBexSelectionUseCaseFactory(repository, customerRepository, dispatcherProvider)

        @JvmStatic
        fun newUseCase(
            repository: HelpCenterRepository,
            customerRepository: CustomerContextProvider,
            dispatcherProvider: DispatcherProvider
        ) = CheckStoredZensaBexSelectionUseCase(repository, customerRepository, dispatcherProvider)
    }
}
