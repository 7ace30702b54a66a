/*
 * Dagger factory for SetUpCardCvvPanUseCase, shaped like the get factory in this package. create
 * stores the repository and dispatcher providers. get() resolves both on each call and forwards
 * them to newInstance, which calls the constructor, so every get() yields a new use case. Unlike
 * the other factories shown, this class is public rather than internal.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvpan

import norvivan.CardScaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class SetUpCardCvvPanUseCaseFactory(
    private val cardCvvPanRepository: Provider<CardScaRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SetUpCardCvvPanUseCase> {

    override fun get(): SetUpCardCvvPanUseCase {
        return newInstance(cardCvvPanRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            cardCvvPanRepository: Provider<CardScaRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetUpCardCvvPanUseCaseFactory {
            return SetUpCardCvvPanUseCaseFactory(cardCvvPanRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            cardCvvPanRepository: CardScaRepository,
            dispatcherProvider: DispatcherProvider
        ): SetUpCardCvvPanUseCase {
            return SetUpCardCvvPanUseCase(cardCvvPanRepository, dispatcherProvider)
        }
    }
}
