/*
 * Supplies GetCardsIdentifiersUseCase instances backed by an IxraRioRepository and a
 * DispatcherProvider. The factory keeps both providers, resolves them inside get, and routes the
 * values through newInstance, so get and newInstance build identical use cases from the same
 * inputs.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetCardsIdentifiersUseCaseFactory(
    private val cardsRepositoryProvider: Provider<IxraRioRepository>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetCardsIdentifiersUseCase> {
    /**
     * Each call resolves both providers again and constructs a fresh use case; no instance is
     * cached in the factory.
     */
    public override fun `get`(): GetCardsIdentifiersUseCase = newInstance(
        cardsRepositoryProvider.`get`(),
        dispatcherProviderProvider.`get`()
    )

    public companion object {
        // Equivalent to calling the constructor directly.
        @JvmStatic
        public fun create(
            cardsRepositoryProvider: Provider<IxraRioRepository>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetCardsIdentifiersUseCaseFactory = GetCardsIdentifiersUseCaseFactory(cardsRepositoryProvider,
                dispatcherProviderProvider)

        // Skips the providers entirely. Callers pass an IxraRioRepository and
        // DispatcherProvider they already hold.
        @JvmStatic
        public fun newInstance(cardsRepository: IxraRioRepository,
                dispatcherProvider: DispatcherProvider): GetCardsIdentifiersUseCase =
                GetCardsIdentifiersUseCase(cardsRepository, dispatcherProvider)
    }
}
