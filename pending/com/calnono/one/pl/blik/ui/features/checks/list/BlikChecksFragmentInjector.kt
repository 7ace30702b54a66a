/*
 * Holds static setters, one per dependency, that write an already-built dependency into the
 * matching field of a BlikChecksFragment instance. Each setter only assigns and never creates or
 * checks its value. The fragment's fields are therefore filled only if these setters run before
 * the fragment reads them.
 */
package com.calnono.one.pl.blik.ui.features.checks.list

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.pl.blik.ui.features.InternalNavigator

class BlikChecksFragmentInjector : b_2<BlikChecksFragment> {

    companion object {
        @JvmStatic
        fun injectInternalNavigator(instance: BlikChecksFragment, internalNavigator: InternalNavigator) {
            // The navigator is stored in the fragment's presenter field.
            instance.presenter = internalNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: BlikChecksFragment, stringLoader: LocalizedStrings) {
            // The localized-strings source is stored in resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: BlikChecksFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: BlikChecksFragment, trackerManager: AnalyticsTracker) {
            instance.analytics = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: BlikChecksFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
