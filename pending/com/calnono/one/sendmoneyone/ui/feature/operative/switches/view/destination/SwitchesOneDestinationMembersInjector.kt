/*
 * Sets already-built collaborators onto a SwitchesOneDestinationFragment, with one static method
 * for each dependency. Each method takes the fragment and one value and stores it through a
 * property or a setter. No method checks or transforms its argument. The methods share no state,
 * so they can be called in any order relative to one another.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.destination

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import progressbar.holder.FlameProgressBarHolder

class `SwitchesOneDestinationMembersInjector` : b_2<SwitchesOneDestinationFragment> {
  public companion object {
    @JvmStatic
    public fun injectAccountDecorator(instance: SwitchesOneDestinationFragment, accountDecorator:
        AccountTextFormatter) {
      // The formatter goes through setNavigator rather than a property assignment, so whatever
      // that setter does on the fragment also runs as part of this injection.
      instance.setNavigator(accountDecorator)
    }

    @JvmStatic
    public fun injectFlameProgressbarManager(instance: SwitchesOneDestinationFragment,
        flameProgressbarManager: FlameProgressBarHolder) {
      instance.progressBarProvider = flameProgressbarManager
    }

    @JvmStatic
    public fun injectGlobalErrorHandler(instance: SwitchesOneDestinationFragment, globalErrorHandler:
        GlobalErrorHandler) {
      instance.errorHandler = globalErrorHandler
    }

    @JvmStatic
    public fun injectStringLoader(instance: SwitchesOneDestinationFragment, stringLoader:
        LocalizedStrings) {
      instance.resourceProvider = stringLoader
    }

    @JvmStatic
    public fun injectToolbarManager(instance: SwitchesOneDestinationFragment, toolbarManager:
        OneTopBarManager) {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    public fun injectTracker(instance: SwitchesOneDestinationFragment, tracker: AnalyticsTracker) {
      instance.tracker = tracker
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: SwitchesOneDestinationFragment, viewModelFactory:
        ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
