/*
 * Supplies GetZensaBexInfoUseCase to Dagger from a HelpCenterRepository and a dispatcher provider;
 * create wraps Providers and newUseCase does the construction.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.helpcenter3.HelpCenterRepository
import javax.inject.Provider

/**
 * Every get() resolves both Providers and constructs a new GetZensaBexInfoUseCase; sharing
 * depends on what the Providers return.
 */
internal class GetZensaBexInfoUseCaseFactory(
    private val repository: Provider<HelpCenterRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetZensaBexInfoUseCase> {

    /**
     * Resolves the repository before the dispatcher provider; if either Provider throws, the
     * exception leaves get() and no use case results.
     */
    override fun get() = newUseCase(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<HelpCenterRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetZensaBexInfoUseCaseFactory(repository, dispatcherProvider)

        // Static entry point for callers already holding both instances.
        @JvmStatic
        fun newUseCase(
            repository: HelpCenterRepository,
            dispatcherProvider: DispatcherProvider
        ) = GetZensaBexInfoUseCase(repository, dispatcherProvider)
    }
}
