/*
 * Builds TransferOneInputViewModel instances for Dagger from eight providers of its dependencies.
 * The constructor only keeps the providers. get() pulls one value from each provider and hands
 * them to newInstance, which calls the view-model constructor with the arguments in the same
 * order. create is a static route to the same constructor for callers that hold only providers.
 * Nothing is cached in this class, so whether separate view models share a store, event bus or
 * config depends entirely on the providers passed in.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.input

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetPreConfirmTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferSepaTypeUseCase
import ui.state.ResponseCallback
import app.store.Store
import transferconfig.TransferFormConfig
import app.transfer.steps.TransferRequestFactory

class TransferOneInputViewModelFactory(
    private val `safeFlowUseCaseDelegate`: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    private val `sharedDataInterface`: javax.inject.Provider<Store>,
    private val `transferRequestProvider`: javax.inject.Provider<TransferRequestFactory>,
    private val `getPreConfirmTransferUseCase`: javax.inject.Provider<GetPreConfirmTransferUseCase>,
    private val `transferResponseManager`: javax.inject.Provider<ResponseCallback>,
    private val `getTransferSepaTypeUseCase`: javax.inject.Provider<GetTransferSepaTypeUseCase>,
    private val `sendMoneyConfig`: javax.inject.Provider<TransferFormConfig>,
    private val `coreEventBus`: javax.inject.Provider<CoreEventBus>,
) : dagger.internal.Factory<TransferOneInputViewModel> {
  /**
   * Providers are resolved on each call, not when the factory is built. Every get() therefore
   * looks all eight dependencies up again and returns a new view model.
   */
  override fun `get`(): TransferOneInputViewModel {
    return newInstance(safeFlowUseCaseDelegate.get(), sharedDataInterface.get(),
        transferRequestProvider.get(), getPreConfirmTransferUseCase.get(),
        transferResponseManager.get(), getTransferSepaTypeUseCase.get(), sendMoneyConfig.get(),
        coreEventBus.get())
  }

  companion object {
    @JvmStatic
    fun create(safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
        sharedDataInterface: javax.inject.Provider<Store>,
        transferRequestProvider: javax.inject.Provider<TransferRequestFactory>,
        getPreConfirmTransferUseCase: javax.inject.Provider<GetPreConfirmTransferUseCase>,
        transferResponseManager: javax.inject.Provider<ResponseCallback>,
        getTransferSepaTypeUseCase: javax.inject.Provider<GetTransferSepaTypeUseCase>,
        sendMoneyConfig: javax.inject.Provider<TransferFormConfig>, coreEventBus: javax.inject.Provider<CoreEventBus>):
        TransferOneInputViewModelFactory = TransferOneInputViewModelFactory(safeFlowUseCaseDelegate,
        sharedDataInterface, transferRequestProvider, getPreConfirmTransferUseCase,
        transferResponseManager, getTransferSepaTypeUseCase, sendMoneyConfig, coreEventBus)

    /**
     * Builds the view model from resolved dependencies, with no providers involved. get() routes
     * through here so that construction happens in a single place.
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
