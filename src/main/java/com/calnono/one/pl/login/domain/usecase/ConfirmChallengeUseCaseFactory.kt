/*
 * Supplies ConfirmChallengeUseCase objects for dependency injection from a login repository
 * provider and a dispatcher provider. The constructor and create() only keep the providers, and
 * get() resolves both and builds the use case.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

class ConfirmChallengeUseCaseFactory(
    private val loginRepositoryProvider: a_2<LoginRepository>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<ConfirmChallengeUseCase> {
    /**
     * Resolves both providers on every call and constructs a new use case, with the repository
     * first and the dispatcher provider second.
     */
    override fun get(): ConfirmChallengeUseCase {
        return newInstance(loginRepositoryProvider.get(), dispatcherProviderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            loginRepositoryProvider: a_2<LoginRepository>,
            dispatcherProviderProvider: a_2<DispatcherProvider>
        ): ConfirmChallengeUseCaseFactory {
            return ConfirmChallengeUseCaseFactory(loginRepositoryProvider, dispatcherProviderProvider)
        }

        @JvmStatic
        fun newInstance(
            loginRepository: LoginRepository,
            dispatcherProvider: DispatcherProvider
        ): ConfirmChallengeUseCase {
            return ConfirmChallengeUseCase(loginRepository, dispatcherProvider)
        }
    }
}
