package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input

import dagger.internal.Factory as e_2
import app.store.Store
import app.switches.listener.SwitchesSetUpCallback
import app.transfer.options.TransferSendDateCalculator
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.SimulateInternalTransferUseCase
import sendmoney.switches2.SwitchesOneOperations

/**
 * Holders are kept in the order the view model constructor takes them. Unlike the destination
 * factory, there is no formatter or string loader here.
 */
public class `SwitchesOneInputViewModelFactory`(
  private val safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>,
  private val simulateInternalTransferUseCase: L20.a_2<SimulateInternalTransferUseCase>,
  private val sharedDataInterface: L20.a_2<Store>,
  private val switchesRequestProvider: L20.a_2<SwitchesOneOperations>,
  private val responseManager: L20.a_2<SwitchesSetUpCallback>,
  private val switchesDateOptionsDelegate: L20.a_2<TransferSendDateCalculator>,
  private val loadingViewModelManager: L20.a_2<LoadingViewModelManager>,
) : e_2<SwitchesOneInputViewModel> {
  /**
   * Each call reads all seven holders and returns a new view model. Nothing is cached, so keep the
   * result if one instance must be shared.
   */
  public override fun `get`(): SwitchesOneInputViewModel =
      newInstance(safeFlowUseCaseDelegate.get(), simulateInternalTransferUseCase.get(),
      sharedDataInterface.get(), switchesRequestProvider.get(), responseManager.get(),
      switchesDateOptionsDelegate.get(), loadingViewModelManager.get())

  public companion object {
    // Only wraps the holders. No dependency is resolved until get() is called.
    @JvmStatic
    public fun create(safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>,
        simulateInternalTransferUseCase: L20.a_2<SimulateInternalTransferUseCase>,
        sharedDataInterface: L20.a_2<Store>, switchesRequestProvider:
        L20.a_2<SwitchesOneOperations>, responseManager:
        L20.a_2<SwitchesSetUpCallback>, switchesDateOptionsDelegate:
        L20.a_2<TransferSendDateCalculator>, loadingViewModelManager:
        L20.a_2<LoadingViewModelManager>): SwitchesOneInputViewModelFactory =
        `SwitchesOneInputViewModelFactory`(safeFlowUseCaseDelegate, simulateInternalTransferUseCase,
        sharedDataInterface, switchesRequestProvider, responseManager, switchesDateOptionsDelegate,
        loadingViewModelManager)

    // Arguments are passed by position. All seven types differ, so a reordering fails to compile
    // rather than swapping values.
    @JvmStatic
    public fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        simulateInternalTransferUseCase: SimulateInternalTransferUseCase, sharedDataInterface:
        Store, switchesRequestProvider: SwitchesOneOperations, responseManager:
        SwitchesSetUpCallback, switchesDateOptionsDelegate: TransferSendDateCalculator,
        loadingViewModelManager: LoadingViewModelManager): SwitchesOneInputViewModel =
        SwitchesOneInputViewModel(safeFlowUseCaseDelegate, simulateInternalTransferUseCase,
        sharedDataInterface, switchesRequestProvider, responseManager, switchesDateOptionsDelegate,
        loadingViewModelManager)
  }
}
