/*
 * Builds TopupContactsNewViewModel for Dagger from two providers. get() asks each provider for a
 * value on every call and passes both to createViewModel. Callers that already hold the
 * dependencies can call createViewModel directly. newInstance only wraps the providers and
 * resolves nothing until get() runs.
 */
package com.calnono.one.pl.topup.ui.featurenew.contacts

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase

class TopupContactsNewViewModelFactory(
    private val getPhoneContactsUseCaseProvider: a_2<GetPhoneContactsUseCase>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
) : e_2<TopupContactsNewViewModel> {
    /**
     * Each call constructs a new view model; whether the use cases inside it are shared depends on
     * how their providers are scoped.
     */
    override fun get(): TopupContactsNewViewModel {
        return createViewModel(
            getPhoneContactsUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
        )
    }

    companion object {
        // Builds the factory itself from its providers.
        @JvmStatic
        fun newInstance(
            getPhoneContactsUseCaseProvider: a_2<GetPhoneContactsUseCase>,
            safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
        ): TopupContactsNewViewModelFactory {
            return TopupContactsNewViewModelFactory(
                getPhoneContactsUseCaseProvider,
                safeFlowUseCaseDelegateProvider,
            )
        }

        /**
         * The arguments go to the constructor in this order: the contacts use case first, then the
         * safe-flow delegate.
         */
        @JvmStatic
        fun createViewModel(
            getPhoneContactsUseCase: GetPhoneContactsUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): TopupContactsNewViewModel {
            return TopupContactsNewViewModel(
                getPhoneContactsUseCase,
                safeFlowUseCaseDelegate,
            )
        }
    }
}
