/*
 * Builds GetSelectedCardUseCase objects for Dagger from a provider of IxraRioRepository and a
 * provider of DispatcherProvider; get resolves both providers and calls newInstance.
 */
package com.calnono.one.cards.domain.usecase.detail

import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetSelectedCardUseCaseFactory constructor(
    private val cardsRepository: Provider<IxraRioRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetSelectedCardUseCase> {

    /**
     * Resolves both providers on each call, so every call returns a new use case.
     */
    override fun get(): GetSelectedCardUseCase = newInstance(
        cardsRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // Wraps the two providers into a factory without resolving them.
        @JvmStatic
        fun create(
            cardsRepository: Provider<IxraRioRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetSelectedCardUseCaseFactory = GetSelectedCardUseCaseFactory(
            cardsRepository,
            dispatcherProvider
        )

        // Passes the repository first and the dispatcher provider second, matching the use-case
        // constructor.
        @JvmStatic
        fun newInstance(
            cardsRepository: IxraRioRepository,
            dispatcherProvider: DispatcherProvider
        ): GetSelectedCardUseCase = GetSelectedCardUseCase(
            cardsRepository,
            dispatcherProvider
        )
    }
}
