/*
 * Sets each dependency of PolandSolmeTraMainFragment through its own static helper: the error
 * handler, navigator, localized strings, top bar manager, analytics tracker and view model
 * factory. Each helper only writes its one argument onto the given fragment instance. The helpers
 * can therefore run in any order, but each of the fragment's properties stays unset until its
 * matching helper is called.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import analytics2.AnalyticsTracker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import dagger.MembersInjector
import app.solmetra.SolmeTraNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

public class PolandSolmeTraMainFragment_MembersInjector internal constructor() : MembersInjector<PolandSolmeTraMainFragment> {
  public companion object {
    @JvmStatic
    public fun injectErrorHandler(instance: PolandSolmeTraMainFragment,
        errorHandler: GlobalErrorHandler) {
      instance.errorHandler = errorHandler
    }

    @JvmStatic
    public fun injectInternalNavigator(instance: PolandSolmeTraMainFragment,
        internalNavigator: SolmeTraNavigator) {
      // The navigator is handed over through the fragment's setter rather than by a direct
      // property write.
      instance.setInternalNavigator(internalNavigator)
    }

    @JvmStatic
    public fun injectStringLoader(instance: PolandSolmeTraMainFragment,
        stringLoader: LocalizedStrings) {
      instance.stringProvider = stringLoader
    }

    @JvmStatic
    public fun injectToolbarManager(instance: PolandSolmeTraMainFragment,
        toolbarManager: OneTopBarManager) {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    public fun injectTrackerManager(instance: PolandSolmeTraMainFragment,
        trackerManager: AnalyticsTracker) {
      // The analytics tracker is stored in the fragment's repaymentTracker property.
      instance.repaymentTracker = trackerManager
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: PolandSolmeTraMainFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
