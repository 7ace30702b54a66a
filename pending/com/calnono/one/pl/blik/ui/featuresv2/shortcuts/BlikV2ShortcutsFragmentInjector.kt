/*
 * Sets the dependencies of a BlikV2ShortcutsFragment from outside it, through static companion
 * methods that each take the fragment and one value. Most methods write the value straight into
 * one fragment field. The Store is the exception: it goes to the fragment's setTracker method
 * instead.
 */
package com.calnono.one.pl.blik.ui.featuresv2.shortcuts

import analytics2.AnalyticsTracker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import app.store.Store
import app.viewmodel2.ViewModelFactory

/**
 * Holds no instance state; all of its behaviour is in the companion's inject methods.
 */
class BlikV2ShortcutsFragmentInjector : Marker2<BlikV2ShortcutsFragment> {
    companion object {
        @JvmStatic
        fun injectExternalNavigator(instance: BlikV2ShortcutsFragment, externalNavigator: NavigationCommands) {
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(instance: BlikV2ShortcutsFragment, internalNavigator: BlikNavigator) {
            // The BlikNavigator given here is stored in shortcutHandler. The navigator field
            // instead holds the NavigationCommands from injectExternalNavigator.
            instance.shortcutHandler = internalNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: BlikV2ShortcutsFragment, viewModelFactory: ViewModelFactory) {
            instance.factory = viewModelFactory
        }

        @JvmStatic
        fun injectErrorHandler(instance: BlikV2ShortcutsFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectSharedData(instance: BlikV2ShortcutsFragment, sharedDataInterface: Store) {
            // The Store is not kept as a field by this method; whatever setTracker does with it
            // decides its use.
            instance.setTracker(sharedDataInterface)
        }

        @JvmStatic
        fun injectToolbarManager(instance: BlikV2ShortcutsFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: BlikV2ShortcutsFragment, trackerManager: AnalyticsTracker) {
            instance.helper = trackerManager
        }
    }
}
