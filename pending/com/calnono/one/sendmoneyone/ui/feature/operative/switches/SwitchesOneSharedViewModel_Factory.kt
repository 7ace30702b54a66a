/*
 * Creates SwitchesOneSharedViewModel from seven dependencies held as providers. get() resolves all
 * seven providers and hands the values to newInstance, which calls the constructor with them in
 * positional order. create only wraps the providers in a new factory. Nothing is cached, so each
 * get() call builds a separate view model instance.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches

import app.store.Store
import dagger.internal.Factory
import javax.inject.Provider
import app.switches.listener.SwitchesSetUpCallback
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.GetDestinationAccountsSwitchesUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.SetUpSwitchesUseCase
import transferconfig.TransferFormConfig
import currency.format.CurrencyFormatOptions

class SwitchesOneSharedViewModel_Factory(
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val getDestinationAccountsSwitchesUseCase: Provider<GetDestinationAccountsSwitchesUseCase>,
  private val setUpSwitchesUseCase: Provider<SetUpSwitchesUseCase>,
  private val sharedDataInterface: Provider<Store>,
  private val sendMoneyConfig: Provider<TransferFormConfig>,
  private val coreConfig: Provider<CurrencyFormatOptions>,
  private val switchesResponseManager: Provider<SwitchesSetUpCallback>,
) : Factory<SwitchesOneSharedViewModel> {
  /**
   * The arguments are positional, so their order here and in newInstance must match the
   * constructor's parameter order. Swapping two parameters of the same type would compile but wire
   * them wrongly.
   */
  override fun `get`(): SwitchesOneSharedViewModel = newInstance(safeFlowUseCaseDelegate.get(),
      getDestinationAccountsSwitchesUseCase.get(), setUpSwitchesUseCase.get(),
      sharedDataInterface.get(), sendMoneyConfig.get(), coreConfig.get(),
      switchesResponseManager.get())

  public companion object {
    // Takes providers and returns a factory without resolving any of them. Resolution happens only
    // when get() is called.
    @JvmStatic
    public fun create(
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      getDestinationAccountsSwitchesUseCase: Provider<GetDestinationAccountsSwitchesUseCase>,
      setUpSwitchesUseCase: Provider<SetUpSwitchesUseCase>,
      sharedDataInterface: Provider<Store>,
      sendMoneyConfig: Provider<TransferFormConfig>,
      coreConfig: Provider<CurrencyFormatOptions>,
      switchesResponseManager: Provider<SwitchesSetUpCallback>,
    ): SwitchesOneSharedViewModel_Factory = SwitchesOneSharedViewModel_Factory(safeFlowUseCaseDelegate,
        getDestinationAccountsSwitchesUseCase, setUpSwitchesUseCase, sharedDataInterface,
        sendMoneyConfig, coreConfig, switchesResponseManager)

    // Takes values that are already resolved, so it can build the view model without providers.
    // The Store is passed in as sharedDataInterface and SwitchesSetUpCallback as
    // switchesResponseManager.
    @JvmStatic
    public fun newInstance(
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      getDestinationAccountsSwitchesUseCase: GetDestinationAccountsSwitchesUseCase,
      setUpSwitchesUseCase: SetUpSwitchesUseCase,
      sharedDataInterface: Store,
      sendMoneyConfig: TransferFormConfig,
      coreConfig: CurrencyFormatOptions,
      switchesResponseManager: SwitchesSetUpCallback,
    ): SwitchesOneSharedViewModel = SwitchesOneSharedViewModel(safeFlowUseCaseDelegate,
        getDestinationAccountsSwitchesUseCase, setUpSwitchesUseCase, sharedDataInterface,
        sendMoneyConfig, coreConfig, switchesResponseManager)
  }
}
