/*
 * Builds OpenAccountWebViewViewModel from injected providers in the shape of a Dagger factory.
 * create wraps the two providers, and get resolves both and passes them to newInstance, which
 * calls the constructor directly.
 */
package com.calnono.one.pl.login.ui.features.openaccountwebview

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetOpenAccountWebViewUrlUseCase
import javax.inject.Provider
import dagger.internal.Factory

class OpenAccountWebViewViewModelFactory constructor(
    private val getOpenAccountWebViewUrlUseCase:  Provider<GetOpenAccountWebViewUrlUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<OpenAccountWebViewViewModel> {
    /**
     * Each call asks both providers again, so whether the use case and delegate are shared across
     * ViewModels depends on how they are bound.
     */
    override fun get(): OpenAccountWebViewViewModel {
        return newInstance(
            getOpenAccountWebViewUrlUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            getOpenAccountWebViewUrlUseCase:  Provider<GetOpenAccountWebViewUrlUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): OpenAccountWebViewViewModelFactory {
            return OpenAccountWebViewViewModelFactory(getOpenAccountWebViewUrlUseCase, safeFlowUseCaseDelegate)
        }

        /**
         * Builds the ViewModel without providers when the dependencies are already at hand.
         */
        @JvmStatic
        fun newInstance(
            getOpenAccountWebViewUrlUseCase: GetOpenAccountWebViewUrlUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): OpenAccountWebViewViewModel {
            return OpenAccountWebViewViewModel(
                getOpenAccountWebViewUrlUseCase,
                safeFlowUseCaseDelegate
            )
        }
    }
}
