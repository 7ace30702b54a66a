/*
 * Builds TopUpFromViewModelNew for Dagger from three providers: phone checking, phone contacts and
 * the safe-flow delegate. get() resolves all three providers on each call and passes them to
 * createViewModel, which constructs the view model. newInstance only stores the providers, so
 * nothing is resolved until get() runs.
 */
package com.calnono.one.pl.topup.ui.featurenew.form

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.topup.domain.usecase.CheckPhoneUseCase
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase

class TopUpFromViewModelNewFactory(
    private val checkPhoneUseCaseProvider: a_2<CheckPhoneUseCase>,
    private val getPhoneContactsUseCaseProvider: a_2<GetPhoneContactsUseCase>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
) : e_2<TopUpFromViewModelNew> {
    /**
     * Each call resolves all three providers and returns a new view model; whether the use cases
     * inside it are shared depends on provider scoping.
     */
    override fun get(): TopUpFromViewModelNew {
        return createViewModel(
            checkPhoneUseCaseProvider.get(),
            getPhoneContactsUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
        )
    }

    companion object {
        // Builds the factory itself from its providers.
        @JvmStatic
        fun newInstance(
            checkPhoneUseCaseProvider: a_2<CheckPhoneUseCase>,
            getPhoneContactsUseCaseProvider: a_2<GetPhoneContactsUseCase>,
            safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
        ): TopUpFromViewModelNewFactory {
            return TopUpFromViewModelNewFactory(
                checkPhoneUseCaseProvider,
                getPhoneContactsUseCaseProvider,
                safeFlowUseCaseDelegateProvider,
            )
        }

        /**
         * The arguments must follow the constructor's order: checkPhone, then contacts, then the
         * delegate. Adding a dependency means changing this method, newInstance and get()
         * together.
         */
        @JvmStatic
        fun createViewModel(
            checkPhoneUseCase: CheckPhoneUseCase,
            getPhoneContactsUseCase: GetPhoneContactsUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): TopUpFromViewModelNew {
            return TopUpFromViewModelNew(
                checkPhoneUseCase,
                getPhoneContactsUseCase,
                safeFlowUseCaseDelegate,
            )
        }
    }
}
