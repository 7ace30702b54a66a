/*
 * Builds SaveTermsAndConditionsUseCase instances for dependency injection. create wraps the two
 * providers in a factory. get resolves both providers on every call and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class SaveTermsAndConditionsUseCaseFactory(
    loginRepository: Provider<LoginRepository>,
    dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SaveTermsAndConditionsUseCase> {
    private val loginRepositoryProvider: Provider<LoginRepository> = loginRepository

    private val dispatcherProviderProvider: Provider<DispatcherProvider> = dispatcherProvider

    /**
     * Each call resolves the providers again and builds a new use case, so callers never share an
     * instance through this factory.
     */
    override fun get(): SaveTermsAndConditionsUseCase {
        return newInstance(loginRepositoryProvider.get(), dispatcherProviderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            loginRepository: Provider<LoginRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SaveTermsAndConditionsUseCaseFactory {
            return SaveTermsAndConditionsUseCaseFactory(loginRepository, dispatcherProvider)
        }

        /**
         * Usable without providers, when both dependencies are already at hand.
         */
        @JvmStatic
        fun newInstance(
            loginRepository: LoginRepository,
            dispatcherProvider: DispatcherProvider
        ): SaveTermsAndConditionsUseCase {
            return SaveTermsAndConditionsUseCase(loginRepository, dispatcherProvider)
        }
    }
}
