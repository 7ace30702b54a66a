/*
 * Builds SplitConfirmationViewModel instances as a Dagger Factory from four Providers: the
 * authorize and confirm split payment use cases, the username fetch use case and the
 * SafeFlowUseCaseDelegate. get() reads each Provider once per call, in declaration order, and
 * forwards the values to newInstance, which calls the constructor. create only wraps the Providers
 * in a new factory.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.confirmation

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.AuthorizeSplitPaymentUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.ConfirmSplitTransferUseCase

class SplitConfirmationViewModelFactory(
    private val authorizeSplitPaymentUseCase: Provider<AuthorizeSplitPaymentUseCase>,
    private val confirmSplitTransferUseCase: Provider<ConfirmSplitTransferUseCase>,
    private val fetchUsernameUseCase: Provider<FetchUsernameUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<SplitConfirmationViewModel> {

    /**
     * Whether each get() yields new use case objects depends on how the Providers are bound; this
     * factory keeps no instance between calls.
     */
    override fun get(): SplitConfirmationViewModel = newInstance(
        authorizeSplitPaymentUseCase.get(),
        confirmSplitTransferUseCase.get(),
        fetchUsernameUseCase.get(),
        safeFlowUseCaseDelegate.get(),
    )

    companion object {
        // Takes Providers rather than instances, so each later get() fetches its own values.
        @JvmStatic
        fun create(
            authorizeSplitPaymentUseCase: Provider<AuthorizeSplitPaymentUseCase>,
            confirmSplitTransferUseCase: Provider<ConfirmSplitTransferUseCase>,
            fetchUsernameUseCase: Provider<FetchUsernameUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): SplitConfirmationViewModelFactory = SplitConfirmationViewModelFactory(
            authorizeSplitPaymentUseCase,
            confirmSplitTransferUseCase,
            fetchUsernameUseCase,
            safeFlowUseCaseDelegate,
        )

        // Passes its four arguments to the SplitConfirmationViewModel constructor by position, so
        // their order must follow the constructor's parameter order. Both get() and any caller
        // holding plain instances go through this method.
        @JvmStatic
        fun newInstance(
            authorizeSplitPaymentUseCase: AuthorizeSplitPaymentUseCase,
            confirmSplitTransferUseCase: ConfirmSplitTransferUseCase,
            fetchUsernameUseCase: FetchUsernameUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): SplitConfirmationViewModel = SplitConfirmationViewModel(
            authorizeSplitPaymentUseCase,
            confirmSplitTransferUseCase,
            fetchUsernameUseCase,
            safeFlowUseCaseDelegate,
        )
    }
}
