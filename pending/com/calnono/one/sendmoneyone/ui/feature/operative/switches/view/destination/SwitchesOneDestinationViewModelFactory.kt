/*
 * Builds SwitchesOneDestinationViewModel instances from seven providers. The constructor keeps the
 * providers unresolved. Each get() call asks every provider for its value in a fixed order and
 * passes the results to newInstance, which calls the view model constructor with the same argument
 * order. create wraps a set of providers in a new factory. newInstance can also be called directly
 * with ready values to bypass the providers entirely.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.destination

import dagger.internal.Factory as e_2
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.store.Store
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.GetDestinationAccountsSwitchesUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.GetExchangeRateUseCase

public class `SwitchesOneDestinationViewModelFactory`(
  private val accountDecorator: javax.inject.Provider<AccountTextFormatter>,
  private val stringLoader: javax.inject.Provider<LocalizedStrings>,
  private val getDestinationAccountsSwitchesUseCase:
      javax.inject.Provider<GetDestinationAccountsSwitchesUseCase>,
  private val getExchangeRateUseCase: javax.inject.Provider<GetExchangeRateUseCase>,
  private val sharedDataInterface: javax.inject.Provider<Store>,
  private val loadingViewModelManager: javax.inject.Provider<LoadingViewModelManager>,
  private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
) : e_2<SwitchesOneDestinationViewModel> {
  /**
   * Resolves all seven providers on every call, so scoped providers hand back shared objects while
   * unscoped ones yield fresh ones. If any provider throws, the build stops before a view model
   * exists. The argument order must stay aligned with newInstance and with the view model
   * constructor.
   */
  public override fun `get`(): SwitchesOneDestinationViewModel =
      newInstance(accountDecorator.get(), stringLoader.get(), getDestinationAccountsSwitchesUseCase.get(),
      getExchangeRateUseCase.get(), sharedDataInterface.get(), loadingViewModelManager.get(),
      safeFlowUseCaseDelegate.get())

  public companion object {
    // Only stores the providers and resolves nothing until get() runs, so it is fine here if a
    // provider's dependency is not ready yet.
    @JvmStatic
    public fun create(accountDecorator: javax.inject.Provider<AccountTextFormatter>, stringLoader:
        javax.inject.Provider<LocalizedStrings>, getDestinationAccountsSwitchesUseCase:
        javax.inject.Provider<GetDestinationAccountsSwitchesUseCase>, getExchangeRateUseCase:
        javax.inject.Provider<GetExchangeRateUseCase>, sharedDataInterface: javax.inject.Provider<Store>,
        loadingViewModelManager: javax.inject.Provider<LoadingViewModelManager>, safeFlowUseCaseDelegate:
        javax.inject.Provider<SafeFlowUseCaseDelegate>): SwitchesOneDestinationViewModelFactory =
        `SwitchesOneDestinationViewModelFactory`(accountDecorator, stringLoader,
        getDestinationAccountsSwitchesUseCase, getExchangeRateUseCase, sharedDataInterface,
        loadingViewModelManager, safeFlowUseCaseDelegate)

    // The single place where the view model is constructed, shared by get() and by callers that
    // already hold the dependencies.
    @JvmStatic
    public fun newInstance(accountDecorator: AccountTextFormatter, stringLoader: LocalizedStrings,
        getDestinationAccountsSwitchesUseCase: GetDestinationAccountsSwitchesUseCase,
        getExchangeRateUseCase: GetExchangeRateUseCase, sharedDataInterface: Store,
        loadingViewModelManager: LoadingViewModelManager, safeFlowUseCaseDelegate:
        SafeFlowUseCaseDelegate): SwitchesOneDestinationViewModel =
        SwitchesOneDestinationViewModel(accountDecorator, stringLoader, getDestinationAccountsSwitchesUseCase,
        getExchangeRateUseCase, sharedDataInterface, loadingViewModelManager, safeFlowUseCaseDelegate)
  }
}
