/*
 * Fills the dependency properties of a BlikLimitsSettingsFragment, each companion method assigning
 * one value to one property of the given fragment. Compared with the contactless settings
 * injector, it also supplies a NavigationCommands instance and an AnalyticsTracker, so this
 * fragment receives two navigators and two logging-type collaborators. Every method writes a
 * distinct property and reads nothing, so as written their call order carries no dependency.
 */
package com.calnono.one.pl.blik.ui.features.settings.limits

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2

class BlikLimitsSettingsFragmentMembersInjector : Marker2<BlikLimitsSettingsFragment> {
    companion object {
        /**
         * DynatraceLogger goes to actionLogger, while the AnalyticsTracker from
         * injectTrackerManager goes to the separate tracker property.
         */
        @MethodMarker
        @JvmStatic
        fun injectDynatraceManager(
            instance: BlikLimitsSettingsFragment,
            dynatraceManager: DynatraceLogger
        ) {
            instance.actionLogger = dynatraceManager
        }

        /**
         * The NavigationCommands value goes to navigator, while injectInternalNavigator below
         * fills flowNavigator; the two are different types held in separate properties.
         */
        @MethodMarker
        @JvmStatic
        fun injectExternalNavigator(
            instance: BlikLimitsSettingsFragment,
            externalNavigator: NavigationCommands
        ) {
            instance.navigator = externalNavigator
        }

        /**
         * The method is named injectGlobalErrorHandler here but injectErrorHandler in the
         * contactless injector, and both write a property called errorHandler.
         */
        @MethodMarker
        @JvmStatic
        fun injectGlobalErrorHandler(
            instance: BlikLimitsSettingsFragment,
            globalErrorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = globalErrorHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectInternalNavigator(
            instance: BlikLimitsSettingsFragment,
            internalNavigator: InternalNavigator
        ) {
            instance.flowNavigator = internalNavigator
        }

        @MethodMarker
        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BlikLimitsSettingsFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        /**
         * LocalizedStrings is stored as resourceProvider here, whereas the contactless fragment
         * holds the same dependency as stringProvider.
         */
        @MethodMarker
        @JvmStatic
        fun injectStringLoader(
            instance: BlikLimitsSettingsFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.resourceProvider = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(
            instance: BlikLimitsSettingsFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectTrackerManager(
            instance: BlikLimitsSettingsFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.tracker = trackerManager
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            instance: BlikLimitsSettingsFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
