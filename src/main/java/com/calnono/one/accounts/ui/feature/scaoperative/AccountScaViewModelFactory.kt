/*
 * Builds AccountScaViewModel in the shape of a Dagger Factory. create wraps three Providers. On
 * every call, get asks each Provider for a value and hands the values to provide, which calls the
 * constructor. Every get therefore yields a new ViewModel.
 */
package com.calnono.one.accounts.ui.feature.scaoperative

import com.calnono.one.accounts.domain.usecase.scaoperative.ConfirmScaUseCase
import com.calnono.one.accounts.domain.usecase.scaoperative.ValidateScaUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

class AccountScaViewModelFactory(
    private val validateScaUseCaseProvider: Provider<ValidateScaUseCase>,
    private val confirmScaUseCaseProvider: Provider<ConfirmScaUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<AccountScaViewModel> {

    override fun get(): AccountScaViewModel {
        // The Providers are read here, not in the constructor, so each ViewModel gets whatever the
        // Providers return at that moment.
        return provide(validateScaUseCaseProvider.get(), confirmScaUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())
    }

    companion object {
        /**
         * JvmStatic lets Java callers use create and provide as static methods on the factory
         * class.
         */
        @JvmStatic
        fun create(
            validateScaUseCaseProvider: Provider<ValidateScaUseCase>,
            confirmScaUseCaseProvider: Provider<ConfirmScaUseCase>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
        ): AccountScaViewModelFactory {
            return AccountScaViewModelFactory(validateScaUseCaseProvider, confirmScaUseCaseProvider, safeFlowUseCaseDelegateProvider)
        }

        @JvmStatic
        fun provide(
            validateScaUseCase: ValidateScaUseCase,
            confirmScaUseCase: ConfirmScaUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): AccountScaViewModel {
            return AccountScaViewModel(validateScaUseCase, confirmScaUseCase, safeFlowUseCaseDelegate)
        }
    }
}
