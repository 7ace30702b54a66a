/*
 * Wires LoadZensaBexDataUseCase for Dagger from the help-center repository and a dispatcher
 * provider; only get() touches the Providers.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.helpcenter3.HelpCenterRepository
import javax.inject.Provider

/**
 * get() resolves both Providers afresh and builds a new LoadZensaBexDataUseCase; no instance
 * is cached.
 */
internal class LoadZensaBexDataUseCaseFactory(
    private val repository: Provider<HelpCenterRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<LoadZensaBexDataUseCase> {

    override fun get() = newUseCase(repository.get(), dispatcherProvider.get())

    companion object {
        // create just stores the two Providers, so building the factory never forces the
        // repository or dispatcher provider into existence.
        @JvmStatic
        fun create(
            repository: Provider<HelpCenterRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = LoadZensaBexDataUseCaseFactory(repository, dispatcherProvider)

        // newUseCase is the shared constructor path that get() also uses.
        @JvmStatic
        fun newUseCase(
            repository: HelpCenterRepository,
            dispatcherProvider: DispatcherProvider
        ) = LoadZensaBexDataUseCase(repository, dispatcherProvider)
    }
}
