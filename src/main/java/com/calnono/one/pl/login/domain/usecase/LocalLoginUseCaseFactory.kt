/*
 * Dagger factory that builds a LocalLoginUseCase from a LoginRepository and a DispatcherProvider.
 * create stores both providers without resolving them. Each get() resolves the repository and then
 * the dispatcher provider, and passes them to provideLocalLoginUseCase, so every call yields a new
 * use case.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class LocalLoginUseCaseFactory(
    private val loginRepositorySource: Provider<LoginRepository>,
    private val dispatcherProviderSource: Provider<DispatcherProvider>
) : Factory<LocalLoginUseCase> {

    override fun get(): LocalLoginUseCase {
        return provideLocalLoginUseCase(
            loginRepository = loginRepositorySource.get(),
            dispatcherProvider = dispatcherProviderSource.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            loginRepositorySource: Provider<LoginRepository>,
            dispatcherProviderSource: Provider<DispatcherProvider>
        ): LocalLoginUseCaseFactory {
            return LocalLoginUseCaseFactory(loginRepositorySource, dispatcherProviderSource)
        }

        @MethodMarker
        fun provideLocalLoginUseCase(
            loginRepository: LoginRepository,
            dispatcherProvider: DispatcherProvider
        ): LocalLoginUseCase {
            // The arguments are positional, so they must stay in the order repository, then
            // dispatcher provider, to match the constructor.
            return LocalLoginUseCase(loginRepository, dispatcherProvider)
        }
    }
}
