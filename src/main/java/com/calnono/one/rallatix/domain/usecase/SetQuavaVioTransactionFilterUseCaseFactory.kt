/*
 * Supplies SetQuavaVioTransactionFilterUseCase to Dagger: get() resolves the filter holder and
 * dispatcher providers, and provideUseCase builds the use case from them.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.rallatix.repository.SavingFilterHolder

/**
 * Takes the same SavingFilterHolder dependency as RemoveQuavaVioTransactionFilterUseCaseFactory,
 * so both use cases work on one holder whenever its provider returns a shared instance.
 */
public class SetQuavaVioTransactionFilterUseCaseFactory(
    private val filterRepository: Provider<SavingFilterHolder>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetQuavaVioTransactionFilterUseCase> {
    /**
     * Returns a new use case on every call, because both providers are resolved each time.
     */
    public override fun `get`(): SetQuavaVioTransactionFilterUseCase =
            provideUseCase(filterRepository.`get`(), dispatcherProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(filterRepository: Provider<SavingFilterHolder>,
                          dispatcherProvider: Provider<DispatcherProvider>):
                SetQuavaVioTransactionFilterUseCaseFactory =
                SetQuavaVioTransactionFilterUseCaseFactory(filterRepository,
                dispatcherProvider)

        @JvmStatic
        public fun provideUseCase(filterRepository: SavingFilterHolder,
                                  dispatcherProvider: DispatcherProvider):
                SetQuavaVioTransactionFilterUseCase =
                SetQuavaVioTransactionFilterUseCase(filterRepository, dispatcherProvider)
    }
}
