/*
 * Dagger factory for LocalTermsAndConditionsVersionUseCase, built from a LoginRepository provider
 * and a DispatcherProvider provider. Building it through create resolves nothing. Each get()
 * resolves the repository and then the dispatcher provider, and delegates to
 * provideLocalTermsAndConditionsVersionUseCase, which gives a new use case per call.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class LocalTermsAndConditionsVersionUseCaseFactory(
    private val loginRepositorySource: Provider<LoginRepository>,
    private val dispatcherProviderSource: Provider<DispatcherProvider>
) : Factory<LocalTermsAndConditionsVersionUseCase> {

    override fun get(): LocalTermsAndConditionsVersionUseCase {
        return provideLocalTermsAndConditionsVersionUseCase(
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
        ): LocalTermsAndConditionsVersionUseCaseFactory {
            return LocalTermsAndConditionsVersionUseCaseFactory(
                loginRepositorySource,
                dispatcherProviderSource
            )
        }

        @MethodMarker
        fun provideLocalTermsAndConditionsVersionUseCase(
            loginRepository: LoginRepository,
            dispatcherProvider: DispatcherProvider
        ): LocalTermsAndConditionsVersionUseCase {
            // Named arguments keep the mapping correct even if the constructor's parameter order
            // changes, as long as its parameter names stay the same.
            return LocalTermsAndConditionsVersionUseCase(
                loginRepository = loginRepository,
                dispatcherProvider = dispatcherProvider
            )
        }
    }
}
