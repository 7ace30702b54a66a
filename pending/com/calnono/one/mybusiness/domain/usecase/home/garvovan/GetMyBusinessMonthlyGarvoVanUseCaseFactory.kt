/*
 * Factory for the monthly use case that holds Providers for the repository and the dispatcher
 * provider instead of instances. It resolves them each time get is called, so every get builds a
 * new use case from whatever those Providers return at that moment.
 */
package com.calnono.one.mybusiness.domain.usecase.home.garvovan

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.OperativeFeature

class GetMyBusinessMonthlyGarvoVanUseCaseFactory(
    private val repository: Provider<OperativeFeature>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetMyBusinessMonthlyGarvoVanUseCase> {
    /**
     * Goes through newInstance, so building from Providers and building from ready dependencies
     * share one construction path.
     */
    override fun get(): GetMyBusinessMonthlyGarvoVanUseCase {
        return newInstance(
            repository = repository.get(),
            dispatcherProvider = dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<OperativeFeature>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetMyBusinessMonthlyGarvoVanUseCaseFactory {
            return GetMyBusinessMonthlyGarvoVanUseCaseFactory(repository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            repository: OperativeFeature,
            dispatcherProvider: DispatcherProvider
        ): GetMyBusinessMonthlyGarvoVanUseCase {
            return GetMyBusinessMonthlyGarvoVanUseCase(repository, dispatcherProvider)
        }
    }
}
