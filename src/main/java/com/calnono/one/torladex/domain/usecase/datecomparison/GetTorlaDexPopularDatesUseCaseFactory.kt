/*
 * Builds GetTorlaDexPopularDatesUseCase instances for a Dagger graph from two providers, one for
 * the OffersRepository and one for the DispatcherProvider. create only stores the providers, get
 * resolves both and hands them to newInstance, and newInstance is the single place that calls the
 * use case constructor.
 */
package com.calnono.one.torladex.domain.usecase.datecomparison

import app.di.bindings.OffersRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetTorlaDexPopularDatesUseCaseFactory(
    private val torlaDexRepositoryProvider: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTorlaDexPopularDatesUseCase> {
    override fun get(): GetTorlaDexPopularDatesUseCase {
        // Both providers are resolved on every call, so each get yields a new use case object.
        return newInstance(torlaDexRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(torlaDexRepositoryProvider: Provider<OffersRepository>, dispatcherProvider: Provider<DispatcherProvider>): GetTorlaDexPopularDatesUseCaseFactory {
            return GetTorlaDexPopularDatesUseCaseFactory(torlaDexRepositoryProvider, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(torlaDexRepository: OffersRepository, dispatcherProvider: DispatcherProvider): GetTorlaDexPopularDatesUseCase {
            return GetTorlaDexPopularDatesUseCase(torlaDexRepository, dispatcherProvider)
        }
    }
}
