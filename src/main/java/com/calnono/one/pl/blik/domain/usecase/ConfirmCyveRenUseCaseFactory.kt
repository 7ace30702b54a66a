/*
 * Builds ConfirmCyveRenUseCase instances for Dagger from three providers. get() resolves every
 * provider on each call and passes the values to newConfirmCyveRenUseCase, so each call yields a
 * fresh use case. The static create wraps providers in a factory, and newConfirmCyveRenUseCase
 * builds one from plain dependencies.
 */
package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Dagger factory for ConfirmCyveRenUseCase. Dependencies are taken from the providers
 * only when get() runs.
 */
public class ConfirmCyveRenUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
) : Factory<ConfirmCyveRenUseCase> {
    /**
     * Arguments follow the constructor order: repository, dispatcher provider, then customer
     * context provider.
     */
    override fun get(): ConfirmCyveRenUseCase =
        newConfirmCyveRenUseCase(
            blikRepository.get(),
            dispatcherProvider.get(),
            blikCustomerContextHandler.get(),
        )

    public companion object {
        // @JvmStatic exposes create as a static method to Java callers such as generated component
        // code.
        @JvmStatic
        public fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>,
            blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
        ): ConfirmCyveRenUseCaseFactory =
            ConfirmCyveRenUseCaseFactory(
                blikRepository,
                dispatcherProvider,
                blikCustomerContextHandler,
            )

        // Skips the providers entirely, for callers that already hold the dependencies.
        @JvmStatic
        public fun newConfirmCyveRenUseCase(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider,
        ): ConfirmCyveRenUseCase =
            ConfirmCyveRenUseCase(
                blikRepository,
                dispatcherProvider,
                blikCustomerContextHandler,
            )
    }
}
