/*
 * Copies dependencies into the settable properties of a DeleteBlikOcAliasFragment, with one static
 * setter per property. Each setter assigns its argument straight into one field, without checks or
 * side effects. The nine setters each write a different property, so they can run in any order and
 * give the same result.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias

import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.protection.Marker

class DeleteBlikOcAliasFragmentMembersInjector : Marker<DeleteBlikOcAliasFragment> {
    companion object Injector {
        @JvmStatic
        @MethodMarker
        fun injectTracker(instance: DeleteBlikOcAliasFragment, dynatraceManager: DynatraceLogger) {
            // The tracker property receives the logger argument as it is, and a later call
            // replaces any value set earlier.
            instance.tracker = dynatraceManager
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: DeleteBlikOcAliasFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectNavigator(instance: DeleteBlikOcAliasFragment, externalNavigator: NavigationCommands) {
            // navigator takes the NavigationCommands argument, while settingsNavigator below takes
            // the InternalNavigator; they are two separate properties.
            instance.navigator = externalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectSettingsNavigator(instance: DeleteBlikOcAliasFragment, internalNavigator: InternalNavigator) {
            instance.settingsNavigator = internalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingManager(instance: DeleteBlikOcAliasFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectResourceManager(instance: DeleteBlikOcAliasFragment, stringLoader: LocalizedStrings) {
            // resourceManager is filled from a LocalizedStrings instance, whatever the parameter
            // is called.
            instance.resourceManager = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: DeleteBlikOcAliasFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectAnalytics(instance: DeleteBlikOcAliasFragment, trackerManager: AnalyticsTracker) {
            instance.analytics = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: DeleteBlikOcAliasFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            // As with every setter here, calling it twice keeps only the last factory passed.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
