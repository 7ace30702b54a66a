/*
 * Dagger factory that builds LoginNavigationViewModel from a provider of ValsarexSessionUseCase.
 * The use case is only resolved when get() runs, so whether calls share one instance depends on
 * how the provider is scoped.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import com.calnono.one.pl.login.domain.usecase.ValsarexSessionUseCase
import dagger.internal.Factory
import javax.inject.Provider

internal class LoginNavigationViewModelFactory(
    private val sessionUseCaseProvider: Provider<ValsarexSessionUseCase>
) : Factory<LoginNavigationViewModel> {

    companion object {
        @JvmStatic
        fun provideFactory(sessionUseCase: Provider<ValsarexSessionUseCase>) =
            LoginNavigationViewModelFactory(sessionUseCase)

        /**
         * Builds the view model from a use case that has already been resolved, without going
         * through the provider.
         */
        @JvmStatic
        fun provideLoginNavigationViewModel(sessionUseCase: ValsarexSessionUseCase) =
            LoginNavigationViewModel(sessionUseCase)
    }

    override fun get(): LoginNavigationViewModel {
        val sessionUseCase = sessionUseCaseProvider.get()
        return LoginNavigationViewModel(sessionUseCase)
    }
}
