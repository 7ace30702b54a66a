/*
 * Hands each dependency the confirmation fragment needs to that fragment through static setters,
 * one per dependency. Each setter takes the fragment instance and a single dependency and stores
 * it on the fragment. Most setters assign a field directly, but the shared data interface goes
 * through a setter method instead. Because the setters are @JvmStatic, Java callers can invoke
 * them on the class without going through the companion. Every setter must run before the fragment
 * reads the matching field.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation

import biometrics.BiometricsManager
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.zennotor.util.di.Injector
import com.dorrebex.android.actions.SharedDataInterface
import stepbar.StepBarManager
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory

class EvtaRelConfirmationFragmentMembersInjector : Injector<EvtaRelConfirmationFragment> {

    companion object {
        @JvmStatic
        fun setLoadingFragmentManager(
            instance: EvtaRelConfirmationFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            // The loading manager controls the loading indicator shown while the confirmation
            // screen waits for data.
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun setStringLoader(
            instance: EvtaRelConfirmationFragment,
            stringLoader: LocalizedStrings
        ) {
            // The localized strings dependency is stored in the fragment's resourceProvider field.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun setTimeManager(
            instance: EvtaRelConfirmationFragment,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun setViewModelFactory(
            instance: EvtaRelConfirmationFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun setGlobalErrorHandler(instance: EvtaRelConfirmationFragment, globalErrorHandler: GlobalErrorHandler) {
            // The global error handler is stored as the fragment's errorHandler.
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        fun setSharedDataInterface(
            instance: EvtaRelConfirmationFragment,
            sharedDataInterface: SharedDataInterface
        ) {
            // This dependency goes through setScreenNavigator rather than a field assignment, so
            // any logic in that setter also runs.
            instance.setScreenNavigator(sharedDataInterface)
        }

        @JvmStatic
        fun setToolbarManager(
            instance: EvtaRelConfirmationFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun setStepBarManager(instance: EvtaRelConfirmationFragment, stepBarManager: StepBarManager) {
            // The step bar manager is stored in the field named progressBarProvider.
            instance.progressBarProvider = stepBarManager
        }

        @JvmStatic
        fun setTrackerManager(
            instance: EvtaRelConfirmationFragment,
            trackerManager: AnalyticsTracker
        ) {
            // The analytics tracker is stored in analyticsTracker.
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun setBiometricManager(instance: EvtaRelConfirmationFragment, biometricManager: BiometricsManager) {
            // The fragment later needs this biometrics manager when it offers biometric
            // confirmation.
            instance.biometricsManager = biometricManager
        }
    }
}
