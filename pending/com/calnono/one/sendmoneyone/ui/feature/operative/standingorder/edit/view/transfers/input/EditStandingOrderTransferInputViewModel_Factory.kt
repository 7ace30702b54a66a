/*
 * A Dagger Factory for EditStandingOrderTransferInputViewModel that holds six providers: IBAN or
 * CCC validation, IBAN formatting, transfer form config, the safe-flow delegate, the store and the
 * tracker. create only wraps providers. get resolves each provider and hands the values to
 * newInstance, which calls the constructor. Every get call builds a new view model. Whether its
 * dependencies are shared depends on how each provider is scoped.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import transferconfig.TransferFormConfig
import dagger.internal.Factory as InstanceFactory
import iban.format.IbanFormatting
import javax.inject.Provider as InstanceProvider
import app.store.Store
import standingorder4.StandingOrderTracker

/**
 * Providers are kept rather than values, so nothing is resolved until get is called.
 */
class EditStandingOrderTransferInputViewModel_Factory(
    private val validateIbanOrCccForTransfersUseCase: InstanceProvider<ValidateIbanOrCccForTransfersUseCase>,
    private val decorator: InstanceProvider<IbanFormatting>,
    private val sendMoneyConfig: InstanceProvider<TransferFormConfig>,
    private val safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: InstanceProvider<Store>,
    private val standingOrderEditTracker: InstanceProvider<StandingOrderTracker>,
) : InstanceFactory<com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input.EditStandingOrderTransferInputViewModel> {
    /**
     * Arguments are positional and follow the constructor order: validation, formatting, config,
     * delegate, store, tracker. Reordering types that are compatible here would compile only if
     * the types matched, so the order must follow the constructor.
     */
    override fun get(): com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input.EditStandingOrderTransferInputViewModel =
        newInstance(
            validateIbanOrCccForTransfersUseCase.get(), decorator.get(), sendMoneyConfig.get(),
            safeFlowUseCaseDelegate.get(), sharedDataInterface.get(), standingOrderEditTracker.get()
        )

    companion object {
        // Stores the providers without calling any of them.
        @JvmStatic
        fun create(
            validateIbanOrCccForTransfersUseCase: InstanceProvider<ValidateIbanOrCccForTransfersUseCase>,
            decorator: InstanceProvider<IbanFormatting>,
            sendMoneyConfig: InstanceProvider<TransferFormConfig>,
            safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: InstanceProvider<Store>,
            standingOrderEditTracker: InstanceProvider<StandingOrderTracker>,
        ): EditStandingOrderTransferInputViewModel_Factory =
            EditStandingOrderTransferInputViewModel_Factory(
                validateIbanOrCccForTransfersUseCase,
                decorator,
                sendMoneyConfig,
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                standingOrderEditTracker
            )

        // Builds the view model directly from ready instances, skipping providers. get uses this
        // path after resolving each one.
        @JvmStatic
        fun newInstance(
            validateIbanOrCccForTransfersUseCase: ValidateIbanOrCccForTransfersUseCase,
            decorator: IbanFormatting,
            sendMoneyConfig: TransferFormConfig,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            standingOrderEditTracker: StandingOrderTracker,
        ): EditStandingOrderTransferInputViewModel =
            EditStandingOrderTransferInputViewModel(
                validateIbanOrCccForTransfersUseCase,
                decorator,
                sendMoneyConfig,
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                standingOrderEditTracker
            )
    }
}
