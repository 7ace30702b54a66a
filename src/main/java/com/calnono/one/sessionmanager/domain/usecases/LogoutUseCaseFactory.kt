/*
 * Supplies LogoutUseCase instances for dependency injection. create keeps the repository and
 * dispatcher providers. get resolves them and passes the results to newInstance, which calls the
 * constructor.
 */
package com.calnono.one.sessionmanager.domain.usecases

import dagger.internal.Factory
import javax.inject.Provider
import session.LogoutRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class LogoutUseCaseFactory(
    private val repository: Provider<LogoutRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<LogoutUseCase> {

    /**
     * Nothing is cached, so every call builds a new LogoutUseCase from whatever the providers
     * return at that moment.
     */
    override fun get(): LogoutUseCase {
        return newInstance(
            repository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            repository: Provider<LogoutRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): LogoutUseCaseFactory {
            return LogoutUseCaseFactory(repository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            repository: LogoutRepository,
            dispatcherProvider: DispatcherProvider
        ): LogoutUseCase {
            return LogoutUseCase(
                repository,
                dispatcherProvider
            )
        }
    }
}
