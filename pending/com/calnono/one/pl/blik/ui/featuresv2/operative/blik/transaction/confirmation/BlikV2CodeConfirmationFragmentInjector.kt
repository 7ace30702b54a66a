/*
 * Lets dependency injection hand a BlikV2CodeConfirmationFragment its collaborators through one
 * static setter per dependency. Each method only writes a single member of the given instance and
 * returns nothing. The fragment therefore cannot use these members until the setters have run on
 * it. Several parameter names differ from the members they fill, so match the code rather than the
 * names when tracing a dependency.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import com.dorrebex.android.actions.SharedDataInterface
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import biometric.BiometricCryptoHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import progressbar.holder.CustomProgressBarHolder
import viewmodel.SharedViewModelFactory

/**
 * Its companion setters take the target instance explicitly, so they can be called without an
 * injector object.
 */
class BlikV2CodeConfirmationFragmentInjector : dagger.MembersInjector<BlikV2CodeConfirmationFragment> {

    companion object {
        @JvmStatic
        fun injectSharedViewModelFactory(
            instance: BlikV2CodeConfirmationFragment,
            sharedViewModelFactory: SharedViewModelFactory
        ) {
            // The shared factory is stored as operativeViewModelFactory, kept apart from the plain
            // viewModelFactory set below.
            instance.operativeViewModelFactory = sharedViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: BlikV2CodeConfirmationFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BlikV2CodeConfirmationFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: BlikV2CodeConfirmationFragment,
            stringLoader: LocalizedStrings
        ) {
            // The parameter is called stringLoader, but it fills stringProvider.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: BlikV2CodeConfirmationFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The step bar parameter fills progressBarProvider.
            instance.progressBarProvider = stepBarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: BlikV2CodeConfirmationFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun injectBiometricManager(
            instance: BlikV2CodeConfirmationFragment,
            biometricManager: BiometricCryptoHandler
        ) {
            // The parameter biometricManager fills biometricsManager, with an extra s.
            instance.biometricsManager = biometricManager
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: BlikV2CodeConfirmationFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectSharedDataInterface(
            instance: BlikV2CodeConfirmationFragment,
            sharedDataInterface: SharedDataInterface
        ) {
            // Unlike the other setters, this one assigns no field directly: it passes the shared
            // data interface to the fragment's setTheme.
            instance.setTheme(sharedDataInterface)
        }

        @JvmStatic
        fun injectGlobalErrorHandler(
            instance: BlikV2CodeConfirmationFragment,
            globalErrorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = globalErrorHandler
        }
    }
}
