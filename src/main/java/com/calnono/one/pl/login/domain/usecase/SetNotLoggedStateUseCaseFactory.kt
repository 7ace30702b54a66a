/*
 * Builds SetNotLoggedStateUseCase instances for Dagger. create only stores the two Providers. Each
 * get resolves both Providers and passes the results to newSetNotLoggedStateUseCase, which
 * constructs a new use case.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.services.SessionManager2

class SetNotLoggedStateUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val repository: Provider<SessionManager2>,
) : Factory<SetNotLoggedStateUseCase> {

    /**
     * Nothing is cached: two get calls yield two distinct use cases, each built from whatever the
     * Providers return at that moment.
     */
    override fun get(): SetNotLoggedStateUseCase = newSetNotLoggedStateUseCase(
        dispatcherProvider.get(),
        repository.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            repository: Provider<SessionManager2>,
        ) = SetNotLoggedStateUseCaseFactory(dispatcherProvider, repository)

        @JvmStatic
        fun newSetNotLoggedStateUseCase(
            dispatcherProvider: DispatcherProvider,
            repository: SessionManager2,
        ) = SetNotLoggedStateUseCase(dispatcherProvider, repository)
    }
}
