/*
 * Supplies StoreZensaBexLatestContextUseCase objects through dagger's Factory type, built from a
 * HelpCenterRepository and a DispatcherProvider. get resolves both providers on every call and
 * builds a new use case through newInstance.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.helpcenter3.HelpCenterRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class StoreZensaBexLatestContextUseCaseFactory(
    private val repositoryProvider: a_2<HelpCenterRepository>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>,
) : e_2<StoreZensaBexLatestContextUseCase> {
    /**
     * The repository is resolved before the dispatcher provider. If the repository provider
     * throws, the dispatcher provider is never called.
     */
    override fun get(): StoreZensaBexLatestContextUseCase = newInstance(
        repositoryProvider.get(),
        dispatcherProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: a_2<HelpCenterRepository>,
            dispatcherProviderProvider: a_2<DispatcherProvider>,
        ): StoreZensaBexLatestContextUseCaseFactory = StoreZensaBexLatestContextUseCaseFactory(
            repositoryProvider,
            dispatcherProviderProvider
        )

        // This is the only call to the use case constructor, and both get and direct callers pass
        // through it.
        @JvmStatic
        fun newInstance(
            repository: HelpCenterRepository,
            dispatcherProvider: DispatcherProvider,
        ): StoreZensaBexLatestContextUseCase = StoreZensaBexLatestContextUseCase(
            repository,
            dispatcherProvider
        )
    }
}
