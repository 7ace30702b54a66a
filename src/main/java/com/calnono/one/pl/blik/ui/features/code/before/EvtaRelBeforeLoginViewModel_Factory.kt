/*
 * Builds EvtaRelBeforeLoginViewModel from three use cases and a SafeFlowUseCaseDelegate, each
 * supplied through a Provider. The factory holds the Providers and resolves them only when get is
 * called. create wraps existing Providers in a factory, while newViewModel builds a view model
 * from already resolved instances.
 */
package com.calnono.one.pl.blik.ui.features.code.before

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.FetchBlikInfoUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikTransactionToConfirmUseCase
import com.calnono.one.pl.blik.domain.usecase.PollBlikTransactionToConfirmUseCase

internal class EvtaRelBeforeLoginViewModel_Factory(private val fetchBlikInfoUseCase: a_2<FetchBlikInfoUseCase>, private val fetchTransactionToConfirmUseCase: a_2<FetchBlikTransactionToConfirmUseCase>, private val pollTransactionToConfirmUseCase: a_2<PollBlikTransactionToConfirmUseCase>, private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>) : e_2<EvtaRelBeforeLoginViewModel> {

    /**
     * Every call to get asks each Provider again and returns a new view model. Whether the use
     * cases are shared depends on how the Providers are bound.
     */
    override fun get(): EvtaRelBeforeLoginViewModel = newViewModel(fetchBlikInfoUseCase.get(), fetchTransactionToConfirmUseCase.get(), pollTransactionToConfirmUseCase.get(), safeFlowUseCaseDelegate.get())

    companion object {
        // create only stores the Providers, and nothing is resolved until get runs.
        @JvmStatic
        fun create(fetchBlikInfoUseCase: a_2<FetchBlikInfoUseCase>, fetchTransactionToConfirmUseCase: a_2<FetchBlikTransactionToConfirmUseCase>, pollTransactionToConfirmUseCase: a_2<PollBlikTransactionToConfirmUseCase>, safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>): EvtaRelBeforeLoginViewModel_Factory = EvtaRelBeforeLoginViewModel_Factory(fetchBlikInfoUseCase, fetchTransactionToConfirmUseCase, pollTransactionToConfirmUseCase, safeFlowUseCaseDelegate)

        // The argument order must match the view model constructor: info use case, fetch use case,
        // poll use case, then the delegate.
        @JvmStatic
        fun newViewModel(fetchBlikInfoUseCase: FetchBlikInfoUseCase, fetchTransactionToConfirmUseCase: FetchBlikTransactionToConfirmUseCase, pollTransactionToConfirmUseCase: PollBlikTransactionToConfirmUseCase, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): EvtaRelBeforeLoginViewModel = EvtaRelBeforeLoginViewModel(fetchBlikInfoUseCase, fetchTransactionToConfirmUseCase, pollTransactionToConfirmUseCase, safeFlowUseCaseDelegate)

    }
}
