/*
 * Assigns each dependency of a CyveRenConfirmationFragment to one of its settable properties, with
 * one static method per dependency that takes the fragment and the value. No method reads state or
 * depends on another, so call order does not matter, and a repeated call overwrites the earlier
 * value. Unlike the bank-accounts injector, this one sets an error handler and a loading manager
 * and has no navigator or permission checker.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.confirmation

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.zennotor.util.di.Injector
import app.resources5.LocalizedStrings
import progressbar.holder.CustomProgressBarHolder
import app.viewmodel2.ViewModelFactory

class CyveRenConfirmationFragmentMembersInjector : Injector<CyveRenConfirmationFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: CyveRenConfirmationFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        /**
         * The manager is stored in the property loadingManager, which is a shorter name than the
         * parameter.
         */
        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: CyveRenConfirmationFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        /**
         * The step bar holder is written to progressBarProvider, although the bank-accounts
         * fragment keeps the same type in progressBarHolder.
         */
        @JvmStatic
        @MethodMarker
        fun injectStepBarManager(instance: CyveRenConfirmationFragment, stepBarManager: CustomProgressBarHolder) {
            instance.progressBarProvider = stepBarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: CyveRenConfirmationFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: CyveRenConfirmationFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * The tracker is stored in the property named tracker.
         */
        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(instance: CyveRenConfirmationFragment, trackerManager: AnalyticsTracker) {
            instance.tracker = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: CyveRenConfirmationFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
