/*
 * Factory for TransferOneNoSepaOtpViewModel. It holds a Provider for each constructor argument,
 * and on get it resolves all four and passes them to createViewModel. The static create and
 * createViewModel helpers let generated or Java code build the factory or the ViewModel without an
 * existing instance.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.signature.nosepa

import app.store.Store
import app.transfer.steps.TransferRequestFactory
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateOtpNoSepaTransferUseCase
import javax.inject.Provider

class TransferOneNoSepaOtpViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>,
    private val transferRequestProvider: Provider<TransferRequestFactory>,
    private val validateOtpNoSepaTransferUseCase: Provider<ValidateOtpNoSepaTransferUseCase>
) : Factory<TransferOneNoSepaOtpViewModel> {

    /**
     * The providers are resolved on every call, so each get builds a new ViewModel with whatever
     * instances the providers hand out at that moment.
     */
    override fun get(): TransferOneNoSepaOtpViewModel = createViewModel(
        safeFlowUseCaseDelegate.get(),
        sharedDataInterface.get(),
        transferRequestProvider.get(),
        validateOtpNoSepaTransferUseCase.get()
    )

    companion object {
        // JvmStatic exposes this as a static method on the outer class, so Java callers need no
        // Companion reference.
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>,
            transferRequestProvider: Provider<TransferRequestFactory>,
            validateOtpNoSepaTransferUseCase: Provider<ValidateOtpNoSepaTransferUseCase>
        ) = TransferOneNoSepaOtpViewModelFactory(
            safeFlowUseCaseDelegate,
            sharedDataInterface,
            transferRequestProvider,
            validateOtpNoSepaTransferUseCase
        )

        // Arguments go to the constructor in the same order. The first one is the delegate that
        // the ViewModel uses to implement SafeFlowUseCaseDelegate.
        @JvmStatic
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            transferRequestProvider: TransferRequestFactory,
            validateOtpNoSepaTransferUseCase: ValidateOtpNoSepaTransferUseCase
        ) = TransferOneNoSepaOtpViewModel(
            safeFlowUseCaseDelegate,
            sharedDataInterface,
            transferRequestProvider,
            validateOtpNoSepaTransferUseCase
        )
    }
}
