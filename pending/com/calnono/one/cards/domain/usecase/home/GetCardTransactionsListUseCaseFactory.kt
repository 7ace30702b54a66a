/*
 * Supplies GetCardTransactionsListUseCase through Dagger's Factory interface. The constructor
 * keeps nine Provider handles, and get() resolves every one of them and passes the results to
 * newInstance, which runs the use case constructor. The static create builds the factory from the
 * same providers, and @JvmStatic lets Java code call create and newInstance directly on the class.
 * Nothing is cached: each get() asks all nine providers again and returns a new use case. The nine
 * dependencies appear in one fixed order in the constructor, create, get and newInstance, and that
 * order must match the use case constructor's parameters.
 */
package com.calnono.one.cards.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import app.cards.filter2.BraveTecHolder
import app.bridanix.model.BridaNixSource
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.observer.ObserverDispatcher
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.cards.domain.usecase.detail.CardCallbacks
import di.noop.RobinsonUserRepository
import app.cardselection.SelectedCardRepository

/**
 * Every field is a Provider, so building the factory resolves nothing; resolution happens inside
 * get(), once per call, in the order the arguments are listed.
 */
class GetCardTransactionsListUseCaseFactory(
    private val repositoryResolver: Provider<CardTransactionsRepositoryProvider>,
    private val cardFilterRepository: Provider<BraveTecHolder>,
    private val selectedCardRepository: Provider<SelectedCardRepository>,
    private val bridaNixRepository: Provider<BridaNixSource>,
    private val serviceObserver: Provider<ObserverDispatcher>,
    private val cardCallbacks: Provider<CardCallbacks>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val robinsonUserRepository: Provider<RobinsonUserRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetCardTransactionsListUseCase> {
    override fun get(): GetCardTransactionsListUseCase {
        // Arguments go by position. The nine declared types all differ, so a misplaced argument
        // fails to compile unless one type is assignable to another.
        return newInstance(
            repositoryResolver.get(),
            cardFilterRepository.get(),
            selectedCardRepository.get(),
            bridaNixRepository.get(),
            serviceObserver.get(),
            cardCallbacks.get(),
            globalErrorMapper.get(),
            robinsonUserRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            repositoryResolver: Provider<CardTransactionsRepositoryProvider>,
            cardFilterRepository: Provider<BraveTecHolder>,
            selectedCardRepository: Provider<SelectedCardRepository>,
            bridaNixRepository: Provider<BridaNixSource>,
            serviceObserver: Provider<ObserverDispatcher>,
            cardCallbacks: Provider<CardCallbacks>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            robinsonUserRepository: Provider<RobinsonUserRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCardTransactionsListUseCaseFactory {
            // Only stores the providers; none is invoked until get() runs, so a failing binding
            // surfaces on first use rather than here.
            return GetCardTransactionsListUseCaseFactory(
                repositoryResolver,
                cardFilterRepository,
                selectedCardRepository,
                bridaNixRepository,
                serviceObserver,
                cardCallbacks,
                globalErrorMapper,
                robinsonUserRepository,
                dispatcherProvider
            )
        }

        /**
         * Both get() and callers that already hold resolved dependencies come through here, so
         * this is the one place the use case constructor is called.
         */
        @JvmStatic
        fun newInstance(
            repositoryResolver: CardTransactionsRepositoryProvider,
            cardFilterRepository: BraveTecHolder,
            selectedCardRepository: SelectedCardRepository,
            bridaNixRepository: BridaNixSource,
            serviceObserver: ObserverDispatcher,
            cardCallbacks: CardCallbacks,
            globalErrorMapper: GlobalErrorMapper,
            robinsonUserRepository: RobinsonUserRepository,
            dispatcherProvider: DispatcherProvider
        ): GetCardTransactionsListUseCase {
            return GetCardTransactionsListUseCase(
                repositoryResolver,
                cardFilterRepository,
                selectedCardRepository,
                bridaNixRepository,
                serviceObserver,
                cardCallbacks,
                globalErrorMapper,
                robinsonUserRepository,
                dispatcherProvider
            )
        }
    }
}
