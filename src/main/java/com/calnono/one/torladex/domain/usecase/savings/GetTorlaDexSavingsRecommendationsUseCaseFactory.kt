/*
 * Dagger Factory producing GetTorlaDexSavingsRecommendationsUseCase from a SavingsProvider and a
 * DispatcherProvider, both held as javax.inject providers. The companion's create and newInstance
 * are @JvmStatic so Java callers can invoke them as static methods; create stores the providers
 * without resolving them, while get resolves both on each call and builds a new use case via
 * newInstance.
 */
package com.calnono.one.torladex.domain.usecase.savings

import app.di.bindings.SavingsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetTorlaDexSavingsRecommendationsUseCaseFactory(
    private val savingsRepositoryProvider: Provider<SavingsProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTorlaDexSavingsRecommendationsUseCase> {
    override fun get(): GetTorlaDexSavingsRecommendationsUseCase {
        return newInstance(savingsRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(savingsRepositoryProvider: Provider<SavingsProvider>, dispatcherProvider: Provider<DispatcherProvider>): GetTorlaDexSavingsRecommendationsUseCaseFactory {
            return GetTorlaDexSavingsRecommendationsUseCaseFactory(savingsRepositoryProvider, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(savingsRepository: SavingsProvider, dispatcherProvider: DispatcherProvider): GetTorlaDexSavingsRecommendationsUseCase {
            return GetTorlaDexSavingsRecommendationsUseCase(savingsRepository, dispatcherProvider)
        }
    }
}
