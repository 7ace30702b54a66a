/*
 * Supplies GetSelectedQuavaVioUrlUseCase instances to Dagger: get() resolves the dispatcher and
 * repository providers and hands the results to provideUrlUseCase, which calls the constructor
 * directly.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.rallatix.repository.RallaTixRepository

/**
 * Builds a GetSelectedQuavaVioUrlUseCase from two providers, taking the dispatcher first and
 * then the repository.
 */
public class GetSelectedQuavaVioUrlUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val repository: Provider<RallaTixRepository>
) : Factory<GetSelectedQuavaVioUrlUseCase> {
    /**
     * Both providers are resolved on every call, so each call yields a new use case; whether the
     * dependencies are shared depends on each provider's own scope.
     */
    public override fun `get`(): GetSelectedQuavaVioUrlUseCase =
            provideUrlUseCase(dispatcherProvider.`get`(), repository.`get`())

    public companion object {
        @JvmStatic
        public fun create(dispatcherProvider: Provider<DispatcherProvider>,
                          repository: Provider<RallaTixRepository>):
                GetSelectedQuavaVioUrlUseCaseFactory =
                GetSelectedQuavaVioUrlUseCaseFactory(dispatcherProvider, repository)

        // Also callable without a factory by passing ready instances in constructor order.
        @JvmStatic
        public fun provideUrlUseCase(dispatcherProvider: DispatcherProvider,
                                     repository: RallaTixRepository):
                GetSelectedQuavaVioUrlUseCase =
                GetSelectedQuavaVioUrlUseCase(dispatcherProvider, repository)
    }
}
