package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.input

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetPreConfirmTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferSepaTypeUseCase
import ui.state.ResponseCallback
import app.store.Store
import transferconfig.TransferFormConfig
import app.transfer.steps.TransferRequestFactory

/**
 * Dependencies stay behind providers, so none of them are resolved until get() builds a view
 * model.
 */
class TransferOneInputViewModelFactory(
    private val `safeFlowUseCaseDelegate`: L20.a_2<SafeFlowUseCaseDelegate>,
    private val `sharedDataInterface`: L20.a_2<Store>,
    private val `transferRequestProvider`: L20.a_2<TransferRequestFactory>,
    private val `getPreConfirmTransferUseCase`: L20.a_2<GetPreConfirmTransferUseCase>,
    private val `transferResponseManager`: L20.a_2<ResponseCallback>,
    private val `getTransferSepaTypeUseCase`: L20.a_2<GetTransferSepaTypeUseCase>,
    private val `sendMoneyConfig`: L20.a_2<TransferFormConfig>,
    private val `coreEventBus`: L20.a_2<CoreEventBus>,
) : aW.e_2<TransferOneInputViewModel> {
  override fun `get`(): TransferOneInputViewModel {
    // Order follows newInstance, with sharedDataInterface second here, unlike the bottom-sheet
    // factory. The eight types are distinct, so a swap fails to compile.
    return newInstance(safeFlowUseCaseDelegate.get(), sharedDataInterface.get(),
        transferRequestProvider.get(), getPreConfirmTransferUseCase.get(),
        transferResponseManager.get(), getTransferSepaTypeUseCase.get(), sendMoneyConfig.get(),
        coreEventBus.get())
  }

  companion object {
    /**
     * Wraps the eight providers without calling any of them.
     */
    @JvmStatic
    fun create(safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>,
        sharedDataInterface: L20.a_2<Store>,
        transferRequestProvider: L20.a_2<TransferRequestFactory>,
        getPreConfirmTransferUseCase: L20.a_2<GetPreConfirmTransferUseCase>,
        transferResponseManager: L20.a_2<ResponseCallback>,
        getTransferSepaTypeUseCase: L20.a_2<GetTransferSepaTypeUseCase>,
        sendMoneyConfig: L20.a_2<TransferFormConfig>, coreEventBus: L20.a_2<CoreEventBus>):
        TransferOneInputViewModelFactory = TransferOneInputViewModelFactory(safeFlowUseCaseDelegate,
        sharedDataInterface, transferRequestProvider, getPreConfirmTransferUseCase,
        transferResponseManager, getTransferSepaTypeUseCase, sendMoneyConfig, coreEventBus)

    /**
     * Direct construction from instances. Use it when the caller already holds every dependency
     * and no providers are involved.
     */
    @JvmStatic
    fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, sharedDataInterface: Store,
        transferRequestProvider: TransferRequestFactory,
        getPreConfirmTransferUseCase: GetPreConfirmTransferUseCase,
        transferResponseManager: ResponseCallback,
        getTransferSepaTypeUseCase: GetTransferSepaTypeUseCase, sendMoneyConfig: TransferFormConfig,
        coreEventBus: CoreEventBus): TransferOneInputViewModel = TransferOneInputViewModel(safeFlowUseCaseDelegate,
        sharedDataInterface, transferRequestProvider, getPreConfirmTransferUseCase,
        transferResponseManager, getTransferSepaTypeUseCase, sendMoneyConfig, coreEventBus)
  }
}
