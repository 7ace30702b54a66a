/*
 * Static setters that each write one dependency into a field of a GartaVoSuccessFragment: a
 * shortcuts refresher, localized strings, a view model factory, a top bar manager, a navigator, an
 * analytics tracker and a logger. Each setter takes the target fragment and a value and does a
 * plain assignment. Nothing here enforces an order, so each field holds its value only once the
 * matching inject call has run.
 */
package com.calnono.one.pl.gartavo.ui.features.success

import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import app.resources5.LocalizedStrings
import app.logging3.DynatraceLogger
import launcher.shortcuts.ShortcutsRefresher
import app.viewmodel2.ViewModelFactory

public class GartaVoSuccessFragment_MembersInjector
  public constructor() : dagger.MembersInjector<GartaVoSuccessFragment> {
  public companion object {
    @JvmStatic
    public fun injectLauncherShortcutsManager(instance: GartaVoSuccessFragment,
        launcherShortcutsManager: ShortcutsRefresher) {
      // The parameter and field names differ here: the ShortcutsRefresher is stored in
      // flowController, so code reading flowController gets this object.
      instance.flowController = launcherShortcutsManager
    }

    @JvmStatic
    public fun injectStringLoader(instance: GartaVoSuccessFragment,
        stringLoader: LocalizedStrings) {
      // The LocalizedStrings value goes into the stringResources field.
      instance.stringResources = stringLoader
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: GartaVoSuccessFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectToolbarManager(instance: GartaVoSuccessFragment,
        toolbarManager: OneTopBarManager) {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    public fun injectActivityNavigator(instance: GartaVoSuccessFragment,
        activityNavigator: ActivityNavigator) {
      instance.navigator = activityNavigator
    }

    @JvmStatic
    public fun injectTrackerManager(instance: GartaVoSuccessFragment,
        trackerManager: AnalyticsTracker) {
      instance.analytics = trackerManager
    }

    @JvmStatic
    public fun injectDynatraceManager(instance: GartaVoSuccessFragment,
        dynatraceManager: DynatraceLogger) {
      instance.logger = dynatraceManager
    }
  }
}
