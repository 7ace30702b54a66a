/*
 * Supplies GetCardModelUseCase through Dagger's Factory interface from six providers. Each get()
 * resolves all six and passes them to newInstance, which calls the use case constructor, so every
 * call yields a new use case. The static create builds the factory from the same providers for
 * Java and Dagger callers. The argument order is the same in all four places and must match the
 * use case constructor.
 */
package com.calnono.one.cards.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import cards.availability.CardAvailability
import cards.operative2.IxraRioRepository
import com.calnono.one.cards.domain.usecase.detail.CardCallbacks
import com.calnono.one.domain.observer.ObserverDispatcher
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.navigation23.NavigationInterpreter

/**
 * cardPfmCallback is typed CardCallbacks, the same type that GetCardTransactionsListUseCaseFactory
 * names cardCallbacks. cardStateActionInterpreter holds a CardAvailability.
 */
class GetCardModelUseCaseFactory(
    private val serviceObserver: Provider<ObserverDispatcher>,
    private val repository: Provider<IxraRioRepository>,
    private val cardPfmCallback: Provider<CardCallbacks>,
    private val navigationInterpreter: Provider<NavigationInterpreter>,
    private val cardStateActionInterpreter: Provider<CardAvailability>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetCardModelUseCase> {
    /**
     * Resolves the providers in parameter order on every call, with no caching.
     */
    override fun get(): GetCardModelUseCase = newInstance(
        serviceObserver.get(),
        repository.get(),
        cardPfmCallback.get(),
        navigationInterpreter.get(),
        cardStateActionInterpreter.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            serviceObserver: Provider<ObserverDispatcher>,
            repository: Provider<IxraRioRepository>,
            cardPfmCallback: Provider<CardCallbacks>,
            navigationInterpreter: Provider<NavigationInterpreter>,
            cardStateActionInterpreter: Provider<CardAvailability>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCardModelUseCaseFactory {
            // Only keeps the providers; nothing is resolved until get() is called.
            return GetCardModelUseCaseFactory(
                serviceObserver,
                repository,
                cardPfmCallback,
                navigationInterpreter,
                cardStateActionInterpreter,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            serviceObserver: ObserverDispatcher,
            repository: IxraRioRepository,
            cardPfmCallback: CardCallbacks,
            navigationInterpreter: NavigationInterpreter,
            cardStateActionInterpreter: CardAvailability,
            dispatcherProvider: DispatcherProvider
        ): GetCardModelUseCase {
            // Arguments go by position, and the order serviceObserver first, dispatcherProvider
            // last must match the use case constructor.
            return GetCardModelUseCase(
                serviceObserver,
                repository,
                cardPfmCallback,
                navigationInterpreter,
                cardStateActionInterpreter,
                dispatcherProvider
            )
        }
    }
}
