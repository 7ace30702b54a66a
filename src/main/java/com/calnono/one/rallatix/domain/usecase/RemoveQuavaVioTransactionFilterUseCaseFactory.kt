/*
 * Supplies RemoveQuavaVioTransactionFilterUseCase to Dagger: get() resolves the SavingFilterHolder
 * and dispatcher providers and passes them to provideUseCase, which constructs the use case.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.rallatix.repository.SavingFilterHolder

/**
 * Here the repository slot is a SavingFilterHolder rather than RallaTixRepository, and it comes
 * before the dispatcher.
 */
public class RemoveQuavaVioTransactionFilterUseCaseFactory(
    private val repository: Provider<SavingFilterHolder>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<RemoveQuavaVioTransactionFilterUseCase> {
    /**
     * Resolves both providers per call, so each call returns a new use case.
     */
    public override fun `get`(): RemoveQuavaVioTransactionFilterUseCase =
            provideUseCase(repository.`get`(), dispatcherProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(repository: Provider<SavingFilterHolder>,
                          dispatcherProvider: Provider<DispatcherProvider>):
                RemoveQuavaVioTransactionFilterUseCaseFactory =
                RemoveQuavaVioTransactionFilterUseCaseFactory(repository, dispatcherProvider)

        // JvmStatic lets Java callers use this as a static method.
        @JvmStatic
        public fun provideUseCase(repository: SavingFilterHolder,
                                  dispatcherProvider: DispatcherProvider):
                RemoveQuavaVioTransactionFilterUseCase =
                RemoveQuavaVioTransactionFilterUseCase(repository, dispatcherProvider)
    }
}
