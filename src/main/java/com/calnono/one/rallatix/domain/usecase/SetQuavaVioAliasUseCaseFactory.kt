/*
 * Supplies SetQuavaVioAliasUseCase to Dagger: the factory keeps the repository and dispatcher
 * providers, get() resolves them, and provideUseCase passes the instances to the constructor in
 * that order.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.rallatix.repository.RallaTixRepository

public class SetQuavaVioAliasUseCaseFactory(
    private val repository: Provider<RallaTixRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetQuavaVioAliasUseCase> {
    /**
     * Resolves both providers per call, producing a new SetQuavaVioAliasUseCase each time.
     */
    public override fun `get`(): SetQuavaVioAliasUseCase =
            provideUseCase(repository.`get`(), dispatcherProvider.`get`())

    public companion object {
        // Wraps the two providers without resolving them; resolution waits until get() is called.
        @JvmStatic
        public fun create(repository: Provider<RallaTixRepository>,
                          dispatcherProvider: Provider<DispatcherProvider>):
                SetQuavaVioAliasUseCaseFactory =
                SetQuavaVioAliasUseCaseFactory(repository, dispatcherProvider)

        // Usable directly with ready instances; the repository must come first to match the use
        // case constructor.
        @JvmStatic
        public fun provideUseCase(repository: RallaTixRepository,
                                  dispatcherProvider: DispatcherProvider):
                SetQuavaVioAliasUseCase = SetQuavaVioAliasUseCase(repository,
                dispatcherProvider)
    }
}
