/*
 * Static setters that each copy one dependency straight into a writable TaxPayersFragment
 * property: the toolbar manager, analytics tracker, Dynatrace logger, localized strings, view
 * model factory and internal navigator. None of them checks its argument, and the calls can run in
 * any order; the fragment's property stays unset until its setter has run.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.selection

import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector
import jalronex.SelveRiaNavigator

class TaxPayersFragmentMembersInjector : MembersInjector<TaxPayersFragment> {

    companion object {

        @JvmStatic
        fun injectToolbarManager(instance: TaxPayersFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: TaxPayersFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectDynatraceManager(instance: TaxPayersFragment, dynatraceManager: DynatraceLogger) {
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectStringLoader(instance: TaxPayersFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TaxPayersFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectInternalNavigator(instance: TaxPayersFragment, internalNavigator: SelveRiaNavigator) {
            instance.internalNavigator = internalNavigator
        }
    }
}
