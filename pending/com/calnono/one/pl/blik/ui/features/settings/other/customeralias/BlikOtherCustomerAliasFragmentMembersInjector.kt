/*
 * Sets the collaborators of a BlikOtherCustomerAliasFragment from outside the fragment. Each of
 * the nine static methods takes the fragment and one dependency, then assigns that dependency to
 * the matching property. The methods share no state and none reads what another wrote, so they can
 * run in any order. A property whose method is never called is left as it was.
 */
package com.calnono.one.pl.blik.ui.features.settings.other.customeralias

import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.pl.blik.ui.features.settings.other.BlikOtherSettingsToasts
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2

/**
 * Holds no instance state. All the work happens in the companion's static methods, which take the
 * target fragment as their first argument.
 */
class BlikOtherCustomerAliasFragmentMembersInjector : Marker2<BlikOtherCustomerAliasFragment> {
  public companion object {
    @JvmStatic
    public fun injectDynatraceManager(
      instance: BlikOtherCustomerAliasFragment,
      dynatraceManager: DynatraceLogger,
    ): Unit {
      // Plain assignment with no check, so calling a setter twice on the same fragment keeps only
      // the last dependency passed.
      instance.dynatraceManager = dynatraceManager
    }

    @JvmStatic
    public fun injectErrorHandler(
      instance: BlikOtherCustomerAliasFragment,
      errorHandler: GlobalErrorHandler,
    ): Unit {
      instance.errorHandler = errorHandler
    }

    @JvmStatic
    public fun injectInternalNavigator(
      instance: BlikOtherCustomerAliasFragment,
      internalNavigator: InternalNavigator,
    ): Unit {
      instance.internalNavigator = internalNavigator
    }

    @JvmStatic
    public fun injectLoadingFragmentManager(
      instance: BlikOtherCustomerAliasFragment,
      loadingFragmentManager: LoadingFragmentManager,
    ): Unit {
      instance.loadingFragmentManager = loadingFragmentManager
    }

    /**
     * The snackbarHandler property receives a BlikOtherSettingsToasts, so the property's declared
     * type on the fragment must accept that type.
     */
    @JvmStatic
    public fun injectSnackbarHandler(
      instance: BlikOtherCustomerAliasFragment,
      snackbarHandler: BlikOtherSettingsToasts,
    ): Unit {
      instance.snackbarHandler = snackbarHandler
    }

    @JvmStatic
    public fun injectStringLoader(
      instance: BlikOtherCustomerAliasFragment,
      stringLoader: LocalizedStrings,
    ): Unit {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    public fun injectToolbarManager(
      instance: BlikOtherCustomerAliasFragment,
      toolbarManager: GenericToolbarManager,
    ): Unit {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    public fun injectTrackerManager(
      instance: BlikOtherCustomerAliasFragment,
      trackerManager: AnalyticsTracker,
    ): Unit {
      instance.trackerManager = trackerManager
    }

    @JvmStatic
    public fun injectViewModelFactory(
      instance: BlikOtherCustomerAliasFragment,
      viewModelFactory: ViewModelFactory,
    ): Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
