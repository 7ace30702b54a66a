/*
 * Supplies StoreDateRangesComparisonUseCase objects through Dagger's Factory contract, pairing an
 * OffersRepository with a DispatcherProvider. The static create wraps the two providers without
 * touching them; the repository and dispatcher are looked up only when get runs, and newInstance
 * then passes them straight to the use case constructor in that order.
 */
package com.calnono.one.torladex.domain.usecase.datecomparison

import app.di.bindings.OffersRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class StoreDateRangesComparisonUseCaseFactory(
    private val repositoryProvider: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<StoreDateRangesComparisonUseCase> {
    override fun get(): StoreDateRangesComparisonUseCase {
        return newInstance(repositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(repositoryProvider: Provider<OffersRepository>, dispatcherProvider: Provider<DispatcherProvider>): StoreDateRangesComparisonUseCaseFactory {
            return StoreDateRangesComparisonUseCaseFactory(repositoryProvider, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(repository: OffersRepository, dispatcherProvider: DispatcherProvider): StoreDateRangesComparisonUseCase {
            return StoreDateRangesComparisonUseCase(repository, dispatcherProvider)
        }
    }
}
