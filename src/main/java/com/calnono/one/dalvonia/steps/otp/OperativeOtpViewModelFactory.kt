/*
 * Builds OperativeOtpViewModel instances for Dagger from three providers: a safe-flow delegate, a
 * signature-config use case and an OTP-push registration use case. create only stores the
 * providers and does not resolve them. get resolves each provider at call time and passes the
 * results to newInstance, which calls the ViewModel constructor directly.
 */
package com.calnono.one.dalvonia.steps.otp

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.dalvonia.steps.otp.usecase.GetOperativeRegisterOtpPushUseCase
import com.calnono.one.dalvonia.steps.otp.usecase.GetOperativeSignatureConfigUseCase

class OperativeOtpViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getOperativeSignatureConfigUseCase: Provider<GetOperativeSignatureConfigUseCase>,
    private val getOperativeRegisterOtpPushUseCase: Provider<GetOperativeRegisterOtpPushUseCase>
) : Factory<OperativeOtpViewModel> {

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getOperativeSignatureConfigUseCase: Provider<GetOperativeSignatureConfigUseCase>,
            getOperativeRegisterOtpPushUseCase: Provider<GetOperativeRegisterOtpPushUseCase>
        ) = OperativeOtpViewModelFactory(
            safeFlowUseCaseDelegate,
            getOperativeSignatureConfigUseCase,
            getOperativeRegisterOtpPushUseCase
        )

        /**
         * Builds the ViewModel with positional arguments in the constructor's declared order, so
         * changing that order means changing this call and the constructor together.
         */
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getOperativeSignatureConfigUseCase: GetOperativeSignatureConfigUseCase,
            getOperativeRegisterOtpPushUseCase: GetOperativeRegisterOtpPushUseCase
        ) = OperativeOtpViewModel(
            safeFlowUseCaseDelegate,
            getOperativeSignatureConfigUseCase,
            getOperativeRegisterOtpPushUseCase
        )
    }

    /**
     * Each call resolves all three providers again and returns a new ViewModel.
     */
    override fun get(): OperativeOtpViewModel = newInstance(
        safeFlowUseCaseDelegate.get(),
        getOperativeSignatureConfigUseCase.get(),
        getOperativeRegisterOtpPushUseCase.get()
    )
}
