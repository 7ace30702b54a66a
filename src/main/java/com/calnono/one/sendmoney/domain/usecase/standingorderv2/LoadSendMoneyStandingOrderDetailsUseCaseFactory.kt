/*
 * Supplies LoadSendMoneyStandingOrderDetailsUseCase to Dagger. It stores Providers for a
 * SendMoneyPayeeListSource, a ProductRoute, a ProductNavigator and a DispatcherProvider, and does
 * not resolve them until get() runs. The resolved values then go through createUseCase into the
 * use case constructor in the same order. create builds the factory from providers, and get() is
 * the only place those providers are resolved.
 */
package com.calnono.one.sendmoney.domain.usecase.standingorderv2

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import garnorex.ProductNavigator
import garnorex.ProductRoute
import sendmoney.home.SendMoneyPayeeListSource

class LoadSendMoneyStandingOrderDetailsUseCaseFactory(
    private val standingOrdersRepository: Provider<SendMoneyPayeeListSource>,
    private val selectedSendMoneyAccountRepository: Provider<ProductRoute>,
    private val selectedSendMoneyTransferRepository: Provider<ProductNavigator>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<LoadSendMoneyStandingOrderDetailsUseCase> {

    /**
     * Resolves the four providers in declaration order on every call, so each request produces a
     * new use case instance.
     */
    override fun get(): LoadSendMoneyStandingOrderDetailsUseCase =
        createUseCase(
            standingOrdersRepository.get(),
            selectedSendMoneyAccountRepository.get(),
            selectedSendMoneyTransferRepository.get(),
            dispatcherProvider.get()
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            standingOrdersRepository: Provider<SendMoneyPayeeListSource>,
            selectedSendMoneyAccountRepository: Provider<ProductRoute>,
            selectedSendMoneyTransferRepository: Provider<ProductNavigator>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): LoadSendMoneyStandingOrderDetailsUseCaseFactory =
            LoadSendMoneyStandingOrderDetailsUseCaseFactory(
                standingOrdersRepository,
                selectedSendMoneyAccountRepository,
                selectedSendMoneyTransferRepository,
                dispatcherProvider
            )

        // Accepts plain instances instead of Providers, so the use case can be built directly from
        // dependencies that are already resolved.
        @MethodMarker
        fun createUseCase(
            standingOrdersRepository: SendMoneyPayeeListSource,
            selectedSendMoneyAccountRepository: ProductRoute,
            selectedSendMoneyTransferRepository: ProductNavigator,
            dispatcherProvider: DispatcherProvider
        ): LoadSendMoneyStandingOrderDetailsUseCase =
            LoadSendMoneyStandingOrderDetailsUseCase(
                standingOrdersRepository,
                selectedSendMoneyAccountRepository,
                selectedSendMoneyTransferRepository,
                dispatcherProvider
            )
    }
}
