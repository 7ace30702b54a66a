/*
 * Supplies PreSetUpCardCvvPanUseCase to Dagger from three providers: the dispatcher provider, the
 * CardScaRepository, and the card selection repository imported under the
 * SelectedOperativeCardRepository alias. create only stores the providers. get() resolves all
 * three on every call and hands them to newInstance, so each get() returns a new use case object.
 * newInstance is the one place the constructor is called.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvpan

import norvivan.CardScaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import domain.OperativeCardSelectionRepository as SelectedOperativeCardRepository

internal class PreSetUpCardCvvPanUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val cardCvvPanRepository: Provider<CardScaRepository>,
    private val selectedIxraRioRepository: Provider<SelectedOperativeCardRepository>
) : Factory<PreSetUpCardCvvPanUseCase> {
    override fun get(): PreSetUpCardCvvPanUseCase {
        // The dispatcher provider comes first here, while the other factories in this package take
        // the repository first; this order must match the PreSetUpCardCvvPanUseCase constructor.
        return newInstance(
            dispatcherProvider.get(),
            cardCvvPanRepository.get(),
            selectedIxraRioRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            cardCvvPanRepository: Provider<CardScaRepository>,
            selectedIxraRioRepository: Provider<SelectedOperativeCardRepository>
        ): PreSetUpCardCvvPanUseCaseFactory {
            return PreSetUpCardCvvPanUseCaseFactory(
                dispatcherProvider,
                cardCvvPanRepository,
                selectedIxraRioRepository
            )
        }

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            cardCvvPanRepository: CardScaRepository,
            selectedIxraRioRepository: SelectedOperativeCardRepository
        ): PreSetUpCardCvvPanUseCase {
            return PreSetUpCardCvvPanUseCase(
                dispatcherProvider,
                cardCvvPanRepository,
                selectedIxraRioRepository
            )
        }
    }
}
