/*
 * Builds TransferOneOtpViewModel instances from five dependency providers in the shape dagger's
 * Factory expects. get resolves every provider at call time and hands the results to newInstance,
 * which calls the constructor. create only wraps the providers in a factory. No instance is
 * cached, so each get call builds a new view model, and whether the dependencies are shared
 * between calls depends on the providers.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.otp.sepa

import app.store.Store
import app.transfer.steps.TransferRequestFactory
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ReloadOtpTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateOtpTransferUseCase

/**
 * Suppresses the lint warning triggered by the five constructor parameters.
 */
@Suppress("LongParameterList")
class TransferOneOtpViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val transferRequestProvider: Provider<TransferRequestFactory>,
    private val reloadOtpTransferUseCase: Provider<ReloadOtpTransferUseCase>,
    private val validateOtpTransferUseCase: Provider<ValidateOtpTransferUseCase>,
    private val sharedDataInterface: Provider<Store>,
) : Factory<TransferOneOtpViewModel> {

    /**
     * Each provider's get runs again on every call, so a fresh view model is returned each time.
     */
    override fun get(): TransferOneOtpViewModel = newInstance(
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
        transferRequestProvider = transferRequestProvider.get(),
        reloadOtpTransferUseCase = reloadOtpTransferUseCase.get(),
        validateOtpTransferUseCase = validateOtpTransferUseCase.get(),
        sharedDataInterface = sharedDataInterface.get(),
    )

    companion object {
        // JvmStatic lets Java or generated code call this as a plain static method.
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            transferRequestProvider: Provider<TransferRequestFactory>,
            reloadOtpTransferUseCase: Provider<ReloadOtpTransferUseCase>,
            validateOtpTransferUseCase: Provider<ValidateOtpTransferUseCase>,
            sharedDataInterface: Provider<Store>,
        ): TransferOneOtpViewModelFactory = TransferOneOtpViewModelFactory(
            safeFlowUseCaseDelegate,
            transferRequestProvider,
            reloadOtpTransferUseCase,
            validateOtpTransferUseCase,
            sharedDataInterface,
        )

        // Arguments are passed by position, but all five types differ, so a reordered constructor
        // fails to compile instead of mixing dependencies up.
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            transferRequestProvider: TransferRequestFactory,
            reloadOtpTransferUseCase: ReloadOtpTransferUseCase,
            validateOtpTransferUseCase: ValidateOtpTransferUseCase,
            sharedDataInterface: Store,
        ): TransferOneOtpViewModel = TransferOneOtpViewModel(
            safeFlowUseCaseDelegate,
            transferRequestProvider,
            reloadOtpTransferUseCase,
            validateOtpTransferUseCase,
            sharedDataInterface,
        )
    }
}
