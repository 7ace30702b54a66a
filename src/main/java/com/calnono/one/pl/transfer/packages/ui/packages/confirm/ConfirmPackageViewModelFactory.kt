/*
 * Builds ConfirmPackageViewModel instances from four dependencies through Dagger's Factory
 * contract. The constructor keeps a Provider for each dependency. get() pulls one value from every
 * provider and passes them to newInstance, which calls the view model constructor in the same
 * argument order. create wraps four providers into a factory, while newInstance skips providers
 * when the dependencies are already in hand.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.confirm

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker as c_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.FinishSignSendPackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetOapAuthorizationIdPackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.SignSendPackageUseCase

class ConfirmPackageViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
    private val signSendPackageUseCaseProvider: a_2<SignSendPackageUseCase>,
    private val finishSignSendPackageUseCaseProvider: a_2<FinishSignSendPackageUseCase>,
    private val getOapAuthorizationIdPackageUseCaseProvider: a_2<GetOapAuthorizationIdPackageUseCase>,
) : e_2<ConfirmPackageViewModel> {
    companion object {
        @c_2
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
            signSendPackageUseCaseProvider: a_2<SignSendPackageUseCase>,
            finishSignSendPackageUseCaseProvider: a_2<FinishSignSendPackageUseCase>,
            getOapAuthorizationIdPackageUseCaseProvider: a_2<GetOapAuthorizationIdPackageUseCase>
        ): ConfirmPackageViewModelFactory =
            ConfirmPackageViewModelFactory(
                safeFlowUseCaseDelegateProvider,
                signSendPackageUseCaseProvider,
                finishSignSendPackageUseCaseProvider,
                getOapAuthorizationIdPackageUseCaseProvider
            )

        /**
         * Argument order must match ConfirmPackageViewModel's constructor: the delegate, then the
         * sign-send, finish-sign-send and authorization-id use cases. Every parameter has a
         * different type, so swapping two of them would not compile.
         */
        @c_2
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            signSendPackageUseCase: SignSendPackageUseCase,
            finishSignSendPackageUseCase: FinishSignSendPackageUseCase,
            getOapAuthorizationIdPackageUseCase: GetOapAuthorizationIdPackageUseCase
        ): ConfirmPackageViewModel =
            ConfirmPackageViewModel(
                safeFlowUseCaseDelegate,
                signSendPackageUseCase,
                finishSignSendPackageUseCase,
                getOapAuthorizationIdPackageUseCase
            )
    }

    /**
     * Each call asks every provider again, so whether two view models share a use case depends on
     * how each provider is scoped, not on this factory.
     */
    override fun get(): ConfirmPackageViewModel =
        newInstance(
            safeFlowUseCaseDelegateProvider.get(),
            signSendPackageUseCaseProvider.get(),
            finishSignSendPackageUseCaseProvider.get(),
            getOapAuthorizationIdPackageUseCaseProvider.get()
        )
}
