/*
 * Sets each dependency of TransferOneConfirmationFragment once the fragment exists, with one
 * static method per dependency that takes the instance and a single value. Some methods assign a
 * public property directly. Others pass the value to a fragment setter whose name does not match
 * the dependency's type, such as a SettingsStore going to setDialogManager. The companion methods
 * carry @JvmStatic so Java callers can invoke them as static methods of this class.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation

import app.config.SettingsStore
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.CountryErrorMapper
import app.store.Store
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder

public class TransferOneConfirmationFragmentInjector : Marker2<TransferOneConfirmationFragment> {
  public companion object {
    @JvmStatic
    public fun injectAccountDecorator(instance: TransferOneConfirmationFragment,
        accountDecorator: AccountTextFormatter) {
      // The formatter is not stored under its own name but goes through setSendMoneyConfig, so
      // follow that setter to see where the fragment keeps it.
      instance.setSendMoneyConfig(accountDecorator)
    }

    @JvmStatic
    public fun injectFlameProgressbarManager(instance: TransferOneConfirmationFragment,
        flameProgressbarManager: FlameProgressBarHolder) {
      instance.interstitialListener = flameProgressbarManager
    }

    @JvmStatic
    public fun
        injectGartaZaNavigator(instance: TransferOneConfirmationFragment,
        gartaZaNavigator: GartaZaHandler) {
      instance.navigator = gartaZaNavigator
    }

    @JvmStatic
    public fun
        injectSendMoneyErrorHandler(instance: TransferOneConfirmationFragment,
        sendMoneyErrorHandler: CountryErrorMapper) {
      instance.errorMapper = sendMoneyErrorHandler
    }

    @JvmStatic
    public fun injectSharedDataInterface(instance: TransferOneConfirmationFragment,
        sharedDataInterface: Store) {
      instance.setStateStore(sharedDataInterface)
    }

    @JvmStatic
    public fun injectStaticAppConfig(instance: TransferOneConfirmationFragment,
        staticAppConfig: SettingsStore) {
      // The settings store reaches the fragment only through setDialogManager.
      instance.setDialogManager(staticAppConfig)
    }

    @JvmStatic
    public fun injectStringLoader(instance: TransferOneConfirmationFragment,
        stringLoader: LocalizedStrings) {
      instance.setStringProvider(stringLoader)
    }

    @JvmStatic
    public fun injectToolbarManager(instance: TransferOneConfirmationFragment,
        toolbarManager: OneTopBarManager) {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    public fun injectTrackerManager(instance: TransferOneConfirmationFragment,
        trackerManager: AnalyticsTracker) {
      instance.tracker = trackerManager
    }

    @JvmStatic
    public fun
        injectViewModelFactory(instance: TransferOneConfirmationFragment,
        viewModelFactory: ViewModelFactory) {
      // The factory is stored as presenter, and the NoSepa subclass hands presenter to its
      // viewModels delegate, so this must run before that delegate is first read.
      instance.presenter = viewModelFactory
    }
  }
}
