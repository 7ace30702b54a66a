/*
 * Injects each dependency of TorlaDexBudgetFragment through its own static helper in the
 * companion, one helper per dependency. Four helpers call setter methods on the fragment, and the
 * view model factory is assigned straight to a property. The helpers keep no state and work on the
 * instance they are given.
 */
package com.calnono.one.torladex.ui.feature.budget

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import currency.format.CurrencyFormatOptions
import dagger.MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * A `MembersInjector` for [com.calnono.one.torladex.ui.feature.budget.TorlaDexBudgetFragment].
 */
public class TorlaDexBudgetFragmentMembersInjector : MembersInjector<TorlaDexBudgetFragment> {
    public companion object MembersInjectorDefaults {
        @JvmStatic
        public fun injectCoreConfig(instance: TorlaDexBudgetFragment, coreConfig: CurrencyFormatOptions) {
            instance.setCoreConfig(coreConfig)
        }

        @JvmStatic
        public fun injectToolbarManager(instance: TorlaDexBudgetFragment, toolbarManager: OneTopBarManager) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        public fun injectStringLoader(instance: TorlaDexBudgetFragment, stringLoader: LocalizedStrings) {
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        public fun injectTrackerDelegate(instance: TorlaDexBudgetFragment, trackerDelegate: TorlaDexBudgetTracker) {
            instance.setTrackerDelegate(trackerDelegate)
        }

        @JvmStatic
        public fun injectViewModelFactory(instance: TorlaDexBudgetFragment, viewModelFactory: ViewModelFactory) {
            // Unlike the other four, this dependency is set by property assignment rather than
            // through a setter.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
