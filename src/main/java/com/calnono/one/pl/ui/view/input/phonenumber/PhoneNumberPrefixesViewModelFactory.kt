/*
 * Factory for the prefixes view model that holds Providers rather than instances. On each get() it
 * pulls a use case and a flow delegate from them and passes both to the view model's constructor
 * through newInstance.
 */
package com.calnono.one.pl.ui.view.input.phonenumber

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.phoneprefix.GetPhoneNumberPrefixesUseCase
import dagger.internal.Factory
import javax.inject.Provider

class PhoneNumberPrefixesViewModelFactory(
    private val getPrefixesUseCase: Provider<GetPhoneNumberPrefixesUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<PhoneNumberPrefixesViewModel> {
    /**
     * The providers are resolved on every call rather than once, so each get() builds a separate
     * view model.
     */
    override fun get() = newInstance(
        getPrefixesUseCase = getPrefixesUseCase.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get()
    )

    companion object {
        @JvmStatic
        fun create(
            getPrefixesUseCase: Provider<GetPhoneNumberPrefixesUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): PhoneNumberPrefixesViewModelFactory =
            PhoneNumberPrefixesViewModelFactory(getPrefixesUseCase, safeFlowUseCaseDelegate)

        // Skips the providers, for callers that already hold both dependencies.
        @JvmStatic
        fun newInstance(
            getPrefixesUseCase: GetPhoneNumberPrefixesUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): PhoneNumberPrefixesViewModel =
            PhoneNumberPrefixesViewModel(getPrefixesUseCase, safeFlowUseCaseDelegate)
    }
}
