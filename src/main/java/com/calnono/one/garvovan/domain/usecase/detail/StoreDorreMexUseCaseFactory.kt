/*
 * Dagger factory that assembles StoreDorreMexUseCase from five collaborators: the selected card
 * and selected IxraRio repositories, the DorreMex repository, the DrareNexGateway and a
 * DispatcherProvider. Construction runs in one direction. create stores the five providers, get
 * resolves each in declaration order and forwards the results to newInstance, and newInstance is
 * the only place that calls the use case constructor.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.drarenex.DrareNexGateway
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.cardselection.SelectedCardRepository
import dorremex.DorreMexRepository
import ixrario.SelectedIxraRioRepository

/**
 * The gateway dependency is named garvoVanRepository here but typed DrareNexGateway, the same
 * gateway the other factories hold as repository.
 */
class StoreDorreMexUseCaseFactory(
    private val selectedCardRepository: Provider<SelectedCardRepository>,
    private val selectedIxraRioRepository: Provider<SelectedIxraRioRepository>,
    private val dorreMexRepository: Provider<DorreMexRepository>,
    private val garvoVanRepository: Provider<DrareNexGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<StoreDorreMexUseCase> {
    /**
     * Providers are resolved in the same order as the constructor parameters, once per call.
     */
    override fun get(): StoreDorreMexUseCase {
        return newInstance(
            selectedCardRepository.get(),
            selectedIxraRioRepository.get(),
            dorreMexRepository.get(),
            garvoVanRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        /**
         * Only stores the providers; nothing is resolved until get runs.
         */
        @JvmStatic
        fun create(
            selectedCardRepository: Provider<SelectedCardRepository>,
            selectedIxraRioRepository: Provider<SelectedIxraRioRepository>,
            dorreMexRepository: Provider<DorreMexRepository>,
            garvoVanRepository: Provider<DrareNexGateway>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): StoreDorreMexUseCaseFactory {
            return StoreDorreMexUseCaseFactory(
                selectedCardRepository,
                selectedIxraRioRepository,
                dorreMexRepository,
                garvoVanRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            selectedCardRepository: SelectedCardRepository,
            selectedIxraRioRepository: SelectedIxraRioRepository,
            dorreMexRepository: DorreMexRepository,
            garvoVanRepository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ): StoreDorreMexUseCase {
            // Arguments are positional, so their order must stay aligned with the
            // StoreDorreMexUseCase constructor.
            return StoreDorreMexUseCase(
                selectedCardRepository,
                selectedIxraRioRepository,
                dorreMexRepository,
                garvoVanRepository,
                dispatcherProvider
            )
        }
    }
}
