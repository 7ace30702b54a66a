/*
 * Supplies SetTorlaDexDorreMexUseCase to Dagger from four Provider wrappers: two selection-related
 * repositories, the offers repository and the dispatcher provider. create stores the wrappers,
 * get() resolves all four, and newInstance passes them by position to the use case constructor.
 * The repository types are referenced through import aliases: SelectedOperativeCardRepository here
 * means ixrario.SelectedIxraRioRepository, and SelectedCardTransactionRepository means
 * dorremex.DorreMexRepository.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dorremex.DorreMexRepository as SelectedCardTransactionRepository
import ixrario.SelectedIxraRioRepository as SelectedOperativeCardRepository
import app.di.bindings.OffersRepository

class SetTorlaDexDorreMexUseCaseFactory(
    private val selectedIxraRioRepository: javax.inject.Provider<SelectedOperativeCardRepository>,
    private val dorreMexRepository: javax.inject.Provider<SelectedCardTransactionRepository>,
    private val torlaDexRepository: javax.inject.Provider<OffersRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<SetTorlaDexDorreMexUseCase> {
    /**
     * Resolves the wrappers left to right in declaration order and builds a new use case on every
     * call.
     */
    override fun get() = newInstance(
        selectedIxraRioRepository.get(),
        dorreMexRepository.get(),
        torlaDexRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            selectedIxraRioRepository: javax.inject.Provider<SelectedOperativeCardRepository>,
            dorreMexRepository: javax.inject.Provider<SelectedCardTransactionRepository>,
            torlaDexRepository: javax.inject.Provider<OffersRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): SetTorlaDexDorreMexUseCaseFactory {
            return SetTorlaDexDorreMexUseCaseFactory(
                selectedIxraRioRepository,
                dorreMexRepository,
                torlaDexRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            selectedIxraRioRepository: SelectedOperativeCardRepository,
            dorreMexRepository: SelectedCardTransactionRepository,
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): SetTorlaDexDorreMexUseCase {
            // The first two parameters have different aliased types, so swapping them fails to
            // compile instead of passing the wrong repository.
            return SetTorlaDexDorreMexUseCase(
                selectedIxraRioRepository,
                dorreMexRepository,
                torlaDexRepository,
                dispatcherProvider
            )
        }
    }
}
