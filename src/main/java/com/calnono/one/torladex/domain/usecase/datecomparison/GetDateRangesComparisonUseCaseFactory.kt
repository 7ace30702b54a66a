/*
 * Builds GetDateRangesComparisonUseCase for Dagger from two Providers. get() resolves both
 * providers when it is called and passes the values to newInstance, so each get() call returns a
 * new use case.
 */
package com.calnono.one.torladex.domain.usecase.datecomparison

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.OffersRepository

class GetDateRangesComparisonUseCaseFactory(
    private val repository: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetDateRangesComparisonUseCase> {
    override fun get(): GetDateRangesComparisonUseCase =
        newInstance(repository.get(), dispatcherProvider.get())

    /**
     * create only stores the providers and resolves nothing until get() is called. newInstance
     * takes values that are already resolved and calls the constructor directly.
     */
    companion object {
        @JvmStatic
        fun create(
            repository: Provider<OffersRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetDateRangesComparisonUseCaseFactory =
            GetDateRangesComparisonUseCaseFactory(
                repository,
                dispatcherProvider
            )

        @JvmStatic
        fun newInstance(
            repository: OffersRepository,
            dispatcherProvider: DispatcherProvider
        ): GetDateRangesComparisonUseCase =
            GetDateRangesComparisonUseCase(repository, dispatcherProvider)
    }
}
