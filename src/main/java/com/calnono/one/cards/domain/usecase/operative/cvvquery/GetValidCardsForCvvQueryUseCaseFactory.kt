/*
 * Dagger factory for GetValidCardsForCvvQueryUseCase. create stores the IxraRioRepository provider
 * and the dispatcher provider. get() resolves both on each call and passes them to newInstance,
 * which calls the constructor, so every get() yields a new use case. The use case reads
 * operativeCards only when its flow is collected, not when this factory builds it.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvquery

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import cards.operative2.IxraRioRepository

internal class GetValidCardsForCvvQueryUseCaseFactory(
    private val cardsRepository: Provider<IxraRioRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetValidCardsForCvvQueryUseCase> {

    override fun get(): GetValidCardsForCvvQueryUseCase {
        return newInstance(cardsRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            cardsRepository: Provider<IxraRioRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetValidCardsForCvvQueryUseCaseFactory {
            return GetValidCardsForCvvQueryUseCaseFactory(cardsRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            cardsRepository: IxraRioRepository,
            dispatcherProvider: DispatcherProvider
        ): GetValidCardsForCvvQueryUseCase {
            return GetValidCardsForCvvQueryUseCase(cardsRepository, dispatcherProvider)
        }
    }
}
