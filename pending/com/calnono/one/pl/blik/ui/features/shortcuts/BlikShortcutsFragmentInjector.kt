/*
 * Copies dependencies into the fields of a BlikShortcutsFragment, with one static method per
 * field, each assigning its parameter to one fragment property. Several properties are named
 * differently from the types they receive, so these methods are the only link between a dependency
 * and the field the fragment reads it from.
 */
package com.calnono.one.pl.blik.ui.features.shortcuts

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2

class BlikShortcutsFragmentInjector : Marker2<BlikShortcutsFragment> {
    companion object {
        @JvmStatic @MethodMarker
        fun injectErrorHandler(fragment: BlikShortcutsFragment, errorHandler: GlobalErrorHandler) {
            fragment.errorHandler = errorHandler
        }

        @JvmStatic @MethodMarker
        fun injectExternalNavigator(
            fragment: BlikShortcutsFragment,
            externalNavigator: NavigationCommands
        ) {
            // The external NavigationCommands goes to navigator, which is a different field from
            // blikNavigator set by injectInternalNavigator.
            fragment.navigator = externalNavigator
        }

        @JvmStatic @MethodMarker
        fun injectInternalNavigator(
            fragment: BlikShortcutsFragment,
            internalNavigator: InternalNavigator
        ) {
            fragment.blikNavigator = internalNavigator
        }

        @JvmStatic @MethodMarker
        fun injectSharedDataInterface(
            fragment: BlikShortcutsFragment,
            sharedDataInterface: Store
        ) {
            // The Store is kept in the fragment's host property.
            fragment.host = sharedDataInterface
        }

        @JvmStatic @MethodMarker
        fun injectToolbarManager(fragment: BlikShortcutsFragment, toolbarManager: GenericToolbarManager) {
            fragment.toolbarManager = toolbarManager
        }

        @JvmStatic @MethodMarker
        fun injectTrackerManager(
            fragment: BlikShortcutsFragment,
            trackerManager: AnalyticsTracker
        ) {
            fragment.analytics = trackerManager
        }

        @JvmStatic @MethodMarker
        fun injectViewModelFactory(
            fragment: BlikShortcutsFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // The factory is kept in presenter, not in a field named after it.
            fragment.presenter = viewModelFactory
        }
    }
}
