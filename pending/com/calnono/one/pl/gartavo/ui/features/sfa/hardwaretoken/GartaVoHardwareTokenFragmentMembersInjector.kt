/*
 * Fills seven fields of a GartaVoHardwareTokenFragment through seven static companion functions,
 * each taking the fragment and one dependency. The functions keep no state and read nothing from
 * the fragment, so their order does not matter, and a repeated call replaces the field's value.
 * The dependencies include an event handler, an SfaNavigation, analytics, strings, the top bar,
 * the loading manager and a view model factory.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa.hardwaretoken

import annotations.MethodMarker
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.gartavo.ui.features.sfa.GartaVoSfaEventHandler
import com.calnono.one.pl.gartavo.ui.features.sfa.SfaNavigation
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

/**
 * Sets each dependency into a field of an already created GartaVoHardwareTokenFragment.
 * Several fields are named differently from the parameters that fill them.
 */
class GartaVoHardwareTokenFragmentMembersInjector : Marker2<GartaVoHardwareTokenFragment> {
    /**
     * All seven functions are in the companion, so no injector instance is needed to call them.
     */
    companion object {

        @JvmStatic
        @MethodMarker
        fun injectAlertManager(instance: GartaVoHardwareTokenFragment, gartaVoSfaEventRenderer: GartaVoSfaEventHandler) {
            // The GartaVoSfaEventHandler passed as gartaVoSfaEventRenderer is stored in
            // alertManager.
            instance.alertManager = gartaVoSfaEventRenderer
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(instance: GartaVoHardwareTokenFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectNavigator(instance: GartaVoHardwareTokenFragment, sfaNavigation: SfaNavigation) {
            instance.navigator = sfaNavigation
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: GartaVoHardwareTokenFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings parameter named stringLoader is stored in the field
            // stringResources.
            instance.stringResources = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: GartaVoHardwareTokenFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(instance: GartaVoHardwareTokenFragment, trackerManager: AnalyticsTracker) {
            // The AnalyticsTracker passed as trackerManager is stored in analyticsTracker.
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: GartaVoHardwareTokenFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
