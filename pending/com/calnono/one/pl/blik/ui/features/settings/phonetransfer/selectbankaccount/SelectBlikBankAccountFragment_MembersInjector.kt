/*
 * Sets six dependencies on a SelectBlikBankAccountFragment: logging, navigation, localized
 * strings, toolbar, analytics tracking and the view model factory. Each companion function writes
 * one argument straight into the matching property of the given instance, so the functions may run
 * in any order. Calling one twice replaces the earlier value.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.selectbankaccount

import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector

class SelectBlikBankAccountFragment_MembersInjector : MembersInjector<SelectBlikBankAccountFragment> {

    companion object {

        /**
         * Writes straight to a property, so that property must be assignable from outside the
         * fragment's class.
         */
        @JvmStatic
        fun injectDynatraceManager(instance: SelectBlikBankAccountFragment, dynatraceManager: DynatraceLogger) {
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectInternalNavigator(instance: SelectBlikBankAccountFragment, internalNavigator: InternalNavigator) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: SelectBlikBankAccountFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: SelectBlikBankAccountFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: SelectBlikBankAccountFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: SelectBlikBankAccountFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
