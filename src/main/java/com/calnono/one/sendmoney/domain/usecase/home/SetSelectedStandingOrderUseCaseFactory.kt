/*
 * Builds SetSelectedStandingOrderUseCase instances for dependency injection. The factory keeps
 * four Providers and resolves none of them until get() is called. Each get() pulls one value from
 * every provider and passes them to newSetSelectedStandingOrderUseCase, which calls the use case
 * constructor. create only wraps the providers, so building the factory never triggers dependency
 * lookups.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import garnorex.ProductNavigator
import garnorex.ProductRoute
import sendmoney.home.SendMoneyHomeRequests

/**
 * Arguments are forwarded by position, so this parameter order must match the use case
 * constructor's order; swapping two providers of different types fails to compile.
 */
class SetSelectedStandingOrderUseCaseFactory(
    private val sendMoneyDetailRepositoryProvider: Provider<SendMoneyHomeRequests>,
    private val selectedSendMoneyTransferRepositoryProvider: Provider<ProductNavigator>,
    private val selectedSendMoneyAccountRepositoryProvider: Provider<ProductRoute>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetSelectedStandingOrderUseCase> {
    /**
     * Providers are resolved in declaration order on every call, and a new use case is constructed
     * each time because nothing here caches it.
     */
    override fun get(): SetSelectedStandingOrderUseCase {
        return newSetSelectedStandingOrderUseCase(
            sendMoneyDetailRepositoryProvider.get(),
            selectedSendMoneyTransferRepositoryProvider.get(),
            selectedSendMoneyAccountRepositoryProvider.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            sendMoneyDetailRepositoryProvider: Provider<SendMoneyHomeRequests>,
            selectedSendMoneyTransferRepositoryProvider: Provider<ProductNavigator>,
            selectedSendMoneyAccountRepositoryProvider: Provider<ProductRoute>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetSelectedStandingOrderUseCaseFactory {
            return SetSelectedStandingOrderUseCaseFactory(
                sendMoneyDetailRepositoryProvider,
                selectedSendMoneyTransferRepositoryProvider,
                selectedSendMoneyAccountRepositoryProvider,
                dispatcherProvider
            )
        }

        /**
         * Takes already-resolved dependencies, so code that holds concrete instances can build the
         * use case directly without wrapping them in Providers.
         */
        @MethodMarker
        fun newSetSelectedStandingOrderUseCase(
            sendMoneyDetailRepository: SendMoneyHomeRequests,
            selectedSendMoneyTransferRepository: ProductNavigator,
            selectedSendMoneyAccountRepository: ProductRoute,
            dispatcherProvider: DispatcherProvider
        ): SetSelectedStandingOrderUseCase {
            return SetSelectedStandingOrderUseCase(
                sendMoneyDetailRepository,
                selectedSendMoneyTransferRepository,
                selectedSendMoneyAccountRepository,
                dispatcherProvider
            )
        }
    }
}
