/*
 * Builds ValsarexPaymentContainerViewModel from five provided use cases. get() resolves every
 * provider afresh on each call and passes the results positionally to createViewModel. So each
 * call yields a new view model, and whether the use cases are shared depends on how the providers
 * are scoped. create wraps providers into a factory, while createViewModel skips providers and
 * takes resolved instances.
 */
package com.calnono.one.pl.valsarex.ui.payment

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.pl.valsarex.domain.usecase.CreatePaymentUseCase
import com.calnono.pl.valsarex.domain.usecase.GetAccountsForPaymentUseCase
import com.calnono.pl.valsarex.domain.usecase.GetLoginStatusUseCase
import com.calnono.pl.valsarex.domain.usecase.GetUserSessionUseCase
import dagger.internal.Factory
import javax.inject.Provider

class ValsarexPaymentContainerViewModelFactory(
    private val createPaymentUseCase: Provider<CreatePaymentUseCase>,
    private val getAccountsForPaymentUseCase: Provider<GetAccountsForPaymentUseCase>,
    private val getUserSessionUseCase: Provider<GetUserSessionUseCase>,
    private val getLoginStatusUseCase: Provider<GetLoginStatusUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<ValsarexPaymentContainerViewModel> {

    /**
     * Every call calls get() once on each provider, in constructor order, and builds a new view
     * model.
     */
    override fun get(): ValsarexPaymentContainerViewModel = createViewModel(
        createPaymentUseCase.get(),
        getAccountsForPaymentUseCase.get(),
        getUserSessionUseCase.get(),
        getLoginStatusUseCase.get(),
        safeFlowUseCaseDelegate.get(),
    )

    companion object {
        // Static entry point that takes providers unchanged and defers resolving them until get()
        // is called.
        @JvmStatic
        fun create(
            createPaymentUseCase: Provider<CreatePaymentUseCase>,
            getAccountsForPaymentUseCase: Provider<GetAccountsForPaymentUseCase>,
            getUserSessionUseCase: Provider<GetUserSessionUseCase>,
            getLoginStatusUseCase: Provider<GetLoginStatusUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): ValsarexPaymentContainerViewModelFactory = ValsarexPaymentContainerViewModelFactory(
            createPaymentUseCase, getAccountsForPaymentUseCase, getUserSessionUseCase, getLoginStatusUseCase, safeFlowUseCaseDelegate
        )

        // The argument order must match the view model constructor, since two of the same type
        // could not be told apart by the compiler.
        @JvmStatic
        fun createViewModel(
            createPaymentUseCase: CreatePaymentUseCase,
            getAccountsForPaymentUseCase: GetAccountsForPaymentUseCase,
            getUserSessionUseCase: GetUserSessionUseCase,
            getLoginStatusUseCase: GetLoginStatusUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): ValsarexPaymentContainerViewModel = ValsarexPaymentContainerViewModel(
            createPaymentUseCase, getAccountsForPaymentUseCase, getUserSessionUseCase, getLoginStatusUseCase, safeFlowUseCaseDelegate
        )
    }
}
