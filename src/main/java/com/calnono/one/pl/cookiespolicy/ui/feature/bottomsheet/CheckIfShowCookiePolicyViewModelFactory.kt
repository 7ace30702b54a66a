/*
 * Dagger factory that builds CheckIfShowCookiePolicyViewModel from two Providers. The factory is
 * made through create with those providers. Each get call resolves both providers and passes the
 * results to newInstance, which calls the view model's constructor directly.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.cookiespolicy.domain.usecase.CheckIfAskForCookieConsentUseCase
import javax.inject.Provider
import dagger.internal.Factory

class CheckIfShowCookiePolicyViewModelFactory(
    private val checkIfAskForCookieConsentUseCase: Provider<CheckIfAskForCookieConsentUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<CheckIfShowCookiePolicyViewModel> {

    /**
     * Calls get on both providers each time, so whether the use case and delegate are shared
     * between view models depends on their bindings' scopes.
     */
    override fun get(): CheckIfShowCookiePolicyViewModel {
        return newInstance(
            checkIfAskForCookieConsentUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            checkIfAskForCookieConsentUseCase: Provider<CheckIfAskForCookieConsentUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): CheckIfShowCookiePolicyViewModelFactory {
            return CheckIfShowCookiePolicyViewModelFactory(
                checkIfAskForCookieConsentUseCase,
                safeFlowUseCaseDelegate
            )
        }

        /**
         * Builds the view model without providers, for callers that already hold both dependency
         * instances.
         */
        @JvmStatic
        fun newInstance(
            checkIfAskForCookieConsentUseCase: CheckIfAskForCookieConsentUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): CheckIfShowCookiePolicyViewModel {
            return CheckIfShowCookiePolicyViewModel(
                checkIfAskForCookieConsentUseCase,
                safeFlowUseCaseDelegate
            )
        }
    }
}
