/*
 * Supplies GetSelectedQuavaVioUseCase to Dagger: the factory holds two providers, get() resolves
 * them, and provideUseCase builds the use case from the results.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.rallatix.repository.RallaTixRepository

/**
 * Holds providers rather than instances, so nothing is resolved until get() is called.
 */
public class GetSelectedQuavaVioUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val repository: Provider<RallaTixRepository>
) : Factory<GetSelectedQuavaVioUseCase> {
    /**
     * Resolves both providers on each call and returns a new GetSelectedQuavaVioUseCase every
     * time.
     */
    public override fun `get`(): GetSelectedQuavaVioUseCase =
            provideUseCase(dispatcherProvider.`get`(), repository.`get`())

    public companion object {
        @JvmStatic
        public fun create(dispatcherProvider: Provider<DispatcherProvider>,
                          repository: Provider<RallaTixRepository>):
                GetSelectedQuavaVioUseCaseFactory =
                GetSelectedQuavaVioUseCaseFactory(dispatcherProvider, repository)

        // Arguments pass straight through to the constructor, dispatcher first and then
        // repository, so this order must match the use case constructor.
        @JvmStatic
        public fun provideUseCase(dispatcherProvider: DispatcherProvider,
                                  repository: RallaTixRepository):
                GetSelectedQuavaVioUseCase =
                GetSelectedQuavaVioUseCase(dispatcherProvider, repository)
    }
}
