/*
 * Static helpers each write one supplied dependency into a field of a given
 * FundsTransactionFilterFragment, with no checks and no dependency between them, so they can run
 * in any order; each field stays unset until its helper runs.
 */
package com.calnono.one.funds.ui.feature.filter

import dagger.MembersInjector as b_2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import tracking.FundsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

public class FundsTransactionFilterFragment_MembersInjector : b_2<FundsTransactionFilterFragment> {
  public companion object {
    @JvmStatic
    public fun injectStringLoader(instance: FundsTransactionFilterFragment, stringLoader: LocalizedStrings) {
      // The parameter is named stringLoader but lands in the fragment's appResources field.
      instance.appResources = stringLoader
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: FundsTransactionFilterFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectToolbarManager(instance: FundsTransactionFilterFragment,
        toolbarManager: OneTopBarManager) {
      // Stored under the field topBarManager, not toolbarManager.
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    public fun injectTimeManager(instance: FundsTransactionFilterFragment, timeManager: TimeManager) {
      instance.timeManager = timeManager
    }

    @JvmStatic
    public fun injectFundsTracker(instance: FundsTransactionFilterFragment, fundsTracker:
        FundsTracker) {
      // Stored in the field named tracker.
      instance.tracker = fundsTracker
    }
  }
}
