/*
 * Static helpers that give an existing GartaVoPinFragment its collaborators, each by one setter
 * call on the passed instance. The calls share no state with one another and need no order among
 * themselves. The caller supplies both the fragment and every dependency.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import analytics2.AnalyticsTracker
import biometric.BiometricCryptoHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.zennotor.util.di.Injector
import app.navigation6.GartaVoFlow
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Member injection for GartaVoPinFragment through its setters; each method sets exactly one
 * dependency on the given instance.
 */
class GartaVoPinFragmentMembersInjector : Injector<GartaVoPinFragment> {
    companion object {
        @JvmStatic
        fun injectBiometricManager(instance: GartaVoPinFragment, biometricManager: BiometricCryptoHandler) {
            // The parameter is named biometricManager, but the value reaches the fragment through
            // setBiometricSensorProvider. The setter name is the one that matters.
            instance.setBiometricSensorProvider(biometricManager)
        }

        /**
         * ErrorHandler is the import alias for GlobalErrorHandler, not a separate type.
         */
        @JvmStatic
        fun injectErrorHandler(instance: GartaVoPinFragment, errorHandler: ErrorHandler) {
            instance.setErrorHandler(errorHandler)
        }

        @JvmStatic
        fun injectInternalNavigator(instance: GartaVoPinFragment, internalNavigator: GartaVoFlow) {
            instance.setNavigator(internalNavigator)
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: GartaVoPinFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.setLoadingFragmentManager(loadingFragmentManager)
        }

        @JvmStatic
        fun injectStringLoader(instance: GartaVoPinFragment, stringLoader: LocalizedStrings) {
            instance.setResourceProvider(stringLoader)
        }

        @JvmStatic
        fun injectToolbarManager(instance: GartaVoPinFragment, toolbarManager: OneTopBarManager) {
            instance.setTopBarManager(toolbarManager)
        }

        @JvmStatic
        fun injectTrackerManager(instance: GartaVoPinFragment, trackerManager: AnalyticsTracker) {
            instance.setTracker(trackerManager)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: GartaVoPinFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
