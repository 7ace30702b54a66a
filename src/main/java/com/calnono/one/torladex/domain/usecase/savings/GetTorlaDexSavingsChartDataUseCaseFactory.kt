/*
 * Creates GetTorlaDexSavingsChartDataUseCase through Dagger's Factory interface from a
 * SavingsProvider provider and a DispatcherProvider provider. create keeps the providers
 * unresolved, so dependencies are fetched lazily at get time; get then resolves the repository
 * first and the dispatcher second, matching newInstance's parameter order, and newInstance is the
 * only path here to the use case constructor.
 */
package com.calnono.one.torladex.domain.usecase.savings

import app.di.bindings.SavingsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetTorlaDexSavingsChartDataUseCaseFactory(
    private val savingsRepositoryProvider: Provider<SavingsProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTorlaDexSavingsChartDataUseCase> {
    override fun get(): GetTorlaDexSavingsChartDataUseCase {
        return newInstance(savingsRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(savingsRepositoryProvider: Provider<SavingsProvider>, dispatcherProvider: Provider<DispatcherProvider>): GetTorlaDexSavingsChartDataUseCaseFactory {
            return GetTorlaDexSavingsChartDataUseCaseFactory(savingsRepositoryProvider, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(savingsRepository: SavingsProvider, dispatcherProvider: DispatcherProvider): GetTorlaDexSavingsChartDataUseCase {
            return GetTorlaDexSavingsChartDataUseCase(savingsRepository, dispatcherProvider)
        }
    }
}
