/*
 * Supplies SetSelectedQuavaVioUseCase to Dagger: the factory keeps two providers, get() resolves
 * both, and provideUseCase passes the instances to the use case constructor.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import model.contract.ContractV as SelectedProductRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Depends on SelectedProductRepository rather than RallaTixRepository, and takes it before
 * the dispatcher.
 */
public class SetSelectedQuavaVioUseCaseFactory(
    private val repository: Provider<SelectedProductRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetSelectedQuavaVioUseCase> {
    /**
     * Each call resolves both providers and returns a new SetSelectedQuavaVioUseCase.
     */
    public override fun `get`(): SetSelectedQuavaVioUseCase =
            provideUseCase(repository.`get`(), dispatcherProvider.`get`())

    public companion object {
        // Creates the factory only; neither provider is resolved until get() is called.
        @JvmStatic
        public fun create(repository: Provider<SelectedProductRepository>,
                          dispatcherProvider: Provider<DispatcherProvider>):
                SetSelectedQuavaVioUseCaseFactory =
                SetSelectedQuavaVioUseCaseFactory(repository, dispatcherProvider)

        // Static entry point for callers that already hold the instances; the argument order
        // mirrors the use case constructor, so it must change along with that constructor.
        @JvmStatic
        public fun provideUseCase(repository: SelectedProductRepository,
                                  dispatcherProvider: DispatcherProvider):
                SetSelectedQuavaVioUseCase = SetSelectedQuavaVioUseCase(repository,
                dispatcherProvider)
    }
}
