/*
 * Builds SwitchesOneInputViewModel instances from seven providers: a flow-error delegate, a
 * transfer simulation use case, the shared store, switches operations, a setup callback, a
 * send-date calculator and a loading manager. get() resolves each provider and forwards the values
 * to newInstance, which is the only place the view model constructor is called. create is a static
 * way to build the factory itself.
 */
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
 * Holds seven providers, one for each SwitchesOneInputViewModel constructor parameter and in the
 * constructor's order. No provider is resolved while the factory is being built.
 */
public class `SwitchesOneInputViewModelFactory`(
  private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
  private val simulateInternalTransferUseCase: javax.inject.Provider<SimulateInternalTransferUseCase>,
  private val sharedDataInterface: javax.inject.Provider<Store>,
  private val switchesRequestProvider: javax.inject.Provider<SwitchesOneOperations>,
  private val responseManager: javax.inject.Provider<SwitchesSetUpCallback>,
  private val switchesDateOptionsDelegate: javax.inject.Provider<TransferSendDateCalculator>,
  private val loadingViewModelManager: javax.inject.Provider<LoadingViewModelManager>,
) : e_2<SwitchesOneInputViewModel> {
  /**
   * Each call resolves all seven providers afresh and builds a new view model. For example, two
   * get() calls give two separate view models, which share a collaborator only when its provider
   * returns the same object both times.
   */
  public override fun `get`(): SwitchesOneInputViewModel =
      newInstance(safeFlowUseCaseDelegate.get(), simulateInternalTransferUseCase.get(),
      sharedDataInterface.get(), switchesRequestProvider.get(), responseManager.get(),
      switchesDateOptionsDelegate.get(), loadingViewModelManager.get())

  public companion object {
    // Equivalent to calling the constructor; it gives Java callers a static entry point.
    @JvmStatic
    public fun create(safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
        simulateInternalTransferUseCase: javax.inject.Provider<SimulateInternalTransferUseCase>,
        sharedDataInterface: javax.inject.Provider<Store>, switchesRequestProvider:
        javax.inject.Provider<SwitchesOneOperations>, responseManager:
        javax.inject.Provider<SwitchesSetUpCallback>, switchesDateOptionsDelegate:
        javax.inject.Provider<TransferSendDateCalculator>, loadingViewModelManager:
        javax.inject.Provider<LoadingViewModelManager>): SwitchesOneInputViewModelFactory =
        `SwitchesOneInputViewModelFactory`(safeFlowUseCaseDelegate, simulateInternalTransferUseCase,
        sharedDataInterface, switchesRequestProvider, responseManager, switchesDateOptionsDelegate,
        loadingViewModelManager)

    // Passes its arguments to the constructor unchanged and in the same order, so any change to
    // the view model's parameters must be made here, in get() and in create together.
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
