/*
 * Builds StoreEncryptedTokenUseCase instances for Dagger. create only stores the Providers, so
 * nothing is resolved until get runs. Each get then builds a fresh use case from the current
 * LoginRepository and DispatcherProvider.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.login.LoginRepository

class StoreEncryptedTokenUseCaseFactory(
    private val loginRepository: Provider<LoginRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<StoreEncryptedTokenUseCase> {

    override fun get(): StoreEncryptedTokenUseCase = newStoreEncryptedTokenUseCase(
        loginRepository.get(),
        dispatcherProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            loginRepository: Provider<LoginRepository>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ) = StoreEncryptedTokenUseCaseFactory(loginRepository, dispatcherProvider)

        // The repository comes first and the dispatcher second, the reverse of
        // SetNotLoggedStateUseCaseFactory, so positional calls must follow this signature.
        @JvmStatic
        fun newStoreEncryptedTokenUseCase(
            loginRepository: LoginRepository,
            dispatcherProvider: DispatcherProvider,
        ) = StoreEncryptedTokenUseCase(loginRepository, dispatcherProvider)
    }
}
