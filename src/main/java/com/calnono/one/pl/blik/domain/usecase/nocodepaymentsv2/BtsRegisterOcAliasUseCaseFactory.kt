/*
 * Builds BtsRegisterOcAliasUseCase instances for dependency injection from four Providers: get()
 * resolves each Provider and hands the results to newInstance, which calls the use case
 * constructor, while create() only wraps the Providers in a new factory.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.blik.alias2.DordeVanRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds Providers rather than resolved objects, so nothing is looked up until get() runs.
 */
internal class BtsRegisterOcAliasUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val noCodePaymentsRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>
) : Factory<BtsRegisterOcAliasUseCase> {
    /**
     * Each call resolves all four Providers anew and returns a fresh use case; no instance is
     * cached here.
     */
    override fun get(): BtsRegisterOcAliasUseCase = newInstance(
        blikRepository.get(),
        noCodePaymentsRepository.get(),
        dispatcherProvider.get(),
        blikCustomerContextHandler.get()
    )

    companion object {
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            noCodePaymentsRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>,
            blikCustomerContextHandler: Provider<BlikCustomerContextProvider>
        ): BtsRegisterOcAliasUseCaseFactory =
            BtsRegisterOcAliasUseCaseFactory(
                blikRepository,
                noCodePaymentsRepository,
                dispatcherProvider,
                blikCustomerContextHandler
            )

        // Arguments go to the constructor by position, so their order must match its parameter
        // order: API service, repository, dispatcher provider, customer context provider.
        @JvmStatic
        fun newInstance(
            blikRepository: BlikApiService,
            noCodePaymentsRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider
        ): BtsRegisterOcAliasUseCase =
            BtsRegisterOcAliasUseCase(
                blikRepository,
                noCodePaymentsRepository,
                dispatcherProvider,
                blikCustomerContextHandler
            )
    }
}
