/*
 * Stores injected collaborators in a BelsaFenBankAccountsFragment, with one static helper per
 * dependency. Each helper only writes one property on the given instance, so the helpers do not
 * depend on each other and can run in any order. Calling a helper again overwrites the value
 * already stored.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.bankaccounts

import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import progressbar.holder.CustomProgressBarHolder

class BelsaFenBankAccountsFragmentMembersInjector
    : dagger.MembersInjector<BelsaFenBankAccountsFragment> {

  companion object {
    @JvmStatic
    fun injectDynatraceManager(instance: BelsaFenBankAccountsFragment,
        dynatraceManager: DynatraceLogger) {
      // The dynatraceManager parameter is stored in the field named logger. The other helpers also
      // store their argument under a property name that differs from the parameter name.
      instance.logger = dynatraceManager
    }

    @JvmStatic
    fun injectStepBarManager(instance: BelsaFenBankAccountsFragment,
        stepBarManager: CustomProgressBarHolder) {
      instance.progressBarProvider = stepBarManager
    }

    @JvmStatic
    fun injectStringLoader(instance: BelsaFenBankAccountsFragment,
        stringLoader: LocalizedStrings) {
      instance.resourceProvider = stringLoader
    }

    @JvmStatic
    fun injectToolbarManager(instance: BelsaFenBankAccountsFragment,
        toolbarManager: GenericToolbarManager) {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    fun injectTrackerManager(instance: BelsaFenBankAccountsFragment,
        trackerManager: AnalyticsTracker) {
      instance.tracker = trackerManager
    }

    @JvmStatic
    fun injectViewModelFactory(instance: BelsaFenBankAccountsFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
