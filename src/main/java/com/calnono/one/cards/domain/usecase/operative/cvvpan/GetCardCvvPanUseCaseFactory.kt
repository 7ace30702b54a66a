/*
 * Builds GetCardCvvPanUseCase instances for Dagger. create only stores the two providers. Each
 * get() resolves both providers and passes the results to newInstance, which calls the
 * constructor, so every get() returns a new use case object. newInstance can also be called
 * directly, without providers. Arguments follow the constructor's order: repository first,
 * dispatcher provider second.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvpan

import norvivan.CardScaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

internal class GetCardCvvPanUseCaseFactory(
    private val cardCvvPanRepository: Provider<CardScaRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetCardCvvPanUseCase> {

    override fun get(): GetCardCvvPanUseCase {
        return newInstance(cardCvvPanRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            cardCvvPanRepository: Provider<CardScaRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCardCvvPanUseCaseFactory {
            return GetCardCvvPanUseCaseFactory(cardCvvPanRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            cardCvvPanRepository: CardScaRepository,
            dispatcherProvider: DispatcherProvider
        ): GetCardCvvPanUseCase {
            return GetCardCvvPanUseCase(cardCvvPanRepository, dispatcherProvider)
        }
    }
}
