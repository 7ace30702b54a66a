/*
 * Builds GetStandingOrderDetailUseCase instances for Dagger's object graph. The factory holds four
 * Providers and resolves none of them until get() runs. get() then passes the resolved objects to
 * createUseCase, which calls the use case constructor with them in the same parameter order. The
 * static create method builds the factory from the four providers.
 */
package com.calnono.one.sendmoney.domain.usecase.standingorderv2

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import navigation.model.NavigationProvider
import sendmoney.home.SendMoneyPayeeListSource

class GetStandingOrderDetailUseCaseFactory(
    private val standingOrdersRepository: Provider<SendMoneyPayeeListSource>,
    private val navigationProvider: Provider<NavigationProvider>,
    private val navigationInterpreter: Provider<NavigationInterpreter>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetStandingOrderDetailUseCase> {

    /**
     * Every call resolves all four providers again and constructs a new use case. Whether the
     * dependencies themselves are shared between use cases depends on how their providers are
     * scoped.
     */
    override fun get(): GetStandingOrderDetailUseCase =
        createUseCase(
            standingOrdersRepository.get(),
            navigationProvider.get(),
            navigationInterpreter.get(),
            dispatcherProvider.get()
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            standingOrdersRepository: Provider<SendMoneyPayeeListSource>,
            navigationProvider: Provider<NavigationProvider>,
            navigationInterpreter: Provider<NavigationInterpreter>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetStandingOrderDetailUseCaseFactory =
            GetStandingOrderDetailUseCaseFactory(
                standingOrdersRepository,
                navigationProvider,
                navigationInterpreter,
                dispatcherProvider
            )

        // Takes already-resolved instances rather than Providers, so a use case can be built
        // without wrapping each dependency in a Provider.
        @MethodMarker
        fun createUseCase(
            standingOrdersRepository: SendMoneyPayeeListSource,
            navigationProvider: NavigationProvider,
            navigationInterpreter: NavigationInterpreter,
            dispatcherProvider: DispatcherProvider
        ): GetStandingOrderDetailUseCase =
            GetStandingOrderDetailUseCase(
                standingOrdersRepository,
                navigationProvider,
                navigationInterpreter,
                dispatcherProvider
            )
    }
}
