/*
 * Builds DefaultGetCardDetailUseCase objects for Dagger from seven dependencies, each wrapped in a
 * Provider. get resolves every provider when it is called and hands the results, in constructor
 * order, to newInstance, which is the only place that calls the use-case constructor. create wraps
 * the same seven providers into a factory, so a component can keep one factory and call get
 * whenever it needs a use case.
 */
package com.calnono.one.cards.domain.usecase.detail

import cardsettings.CardFilterSettings
import cards.operative2.IxraRioRepository
import cards.availability.CardAvailability
import com.calnono.one.domain.observer.ObserverDispatcher
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.navigation23.NavigationInterpreter

/**
 * Holds providers rather than instances, so no dependency is resolved until get runs; each field
 * matches the same-named constructor parameter.
 */
class DefaultGetCardDetailUseCaseFactory constructor(
    private val cardsRepository: Provider<IxraRioRepository>,
    private val cardCallbacks: Provider<CardCallbacks>,
    private val serviceObserver: Provider<ObserverDispatcher>,
    private val navigationInterpreter: Provider<NavigationInterpreter>,
    private val cardStateActionInterpreter: Provider<CardAvailability>,
    private val cardsConfig: Provider<CardFilterSettings>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<DefaultGetCardDetailUseCase> {

    /**
     * Calls get on all seven providers on every invocation and builds a new use case from the
     * results; whether dependencies are shared depends on what the providers return.
     */
    override fun get(): DefaultGetCardDetailUseCase = newInstance(
        cardsRepository.get(),
        cardCallbacks.get(),
        serviceObserver.get(),
        navigationInterpreter.get(),
        cardStateActionInterpreter.get(),
        cardsConfig.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            cardsRepository: Provider<IxraRioRepository>,
            cardCallbacks: Provider<CardCallbacks>,
            serviceObserver: Provider<ObserverDispatcher>,
            navigationInterpreter: Provider<NavigationInterpreter>,
            cardStateActionInterpreter: Provider<CardAvailability>,
            cardsConfig: Provider<CardFilterSettings>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): DefaultGetCardDetailUseCaseFactory = DefaultGetCardDetailUseCaseFactory(
            cardsRepository,
            cardCallbacks,
            serviceObserver,
            navigationInterpreter,
            cardStateActionInterpreter,
            cardsConfig,
            dispatcherProvider
        )

        // Keeps the argument order of the use-case constructor, so a change to that constructor
        // needs this call and get updated together.
        @JvmStatic
        fun newInstance(
            cardsRepository: IxraRioRepository,
            cardCallbacks: CardCallbacks,
            serviceObserver: ObserverDispatcher,
            navigationInterpreter: NavigationInterpreter,
            cardStateActionInterpreter: CardAvailability,
            cardsConfig: CardFilterSettings,
            dispatcherProvider: DispatcherProvider
        ): DefaultGetCardDetailUseCase = DefaultGetCardDetailUseCase(
            cardsRepository,
            cardCallbacks,
            serviceObserver,
            navigationInterpreter,
            cardStateActionInterpreter,
            cardsConfig,
            dispatcherProvider
        )
    }
}
