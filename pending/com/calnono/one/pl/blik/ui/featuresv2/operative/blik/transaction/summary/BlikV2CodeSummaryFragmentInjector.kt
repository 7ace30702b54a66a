/*
 * Assigns dependencies onto a BlikV2CodeSummaryFragment, one field for each static method, so a
 * caller holding both the fragment and its dependencies can fill every field after the fragment is
 * created. Each method writes its argument straight into the fragment with no checks, so a field
 * stays unset until its matching method has run.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.summary

import analytics2.AnalyticsTracker
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation.BlikTransactionConfirmationViewModel
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.sessionmanager.ui.SessionManager
import injection2.Marker2
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BlikV2CodeSummaryFragmentInjector : Marker2<BlikV2CodeSummaryFragment> {

    companion object {

        @JvmStatic
        fun injectStringLoader(instance: BlikV2CodeSummaryFragment, stringLoader: LocalizedStrings) {
            instance.stringResources = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: BlikV2CodeSummaryFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectToolbarManager(instance: BlikV2CodeSummaryFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: BlikV2CodeSummaryFragment, trackerManager: AnalyticsTracker) {
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun injectStepBarManager(instance: BlikV2CodeSummaryFragment, stepBarManager: CustomProgressBarHolder) {
            instance.progressBarHolder = stepBarManager
        }

        @JvmStatic
        fun injectSessionManager(
            instance: BlikV2CodeSummaryFragment,
            sessionManager: SessionManager
        ) {
            instance.sessionManager = sessionManager
        }

        /**
         * The parameter named for a shared view model goes into the fragment's
         * confirmationViewModelFactory field, which gives this summary screen the factory for the
         * confirmation step's view model.
         */
        @JvmStatic
        fun injectSharedViewModelFactory(
            instance: BlikV2CodeSummaryFragment,
            sharedViewModelFactory: BlikTransactionConfirmationViewModel.Factory
        ) {
            instance.confirmationViewModelFactory = sharedViewModelFactory
        }
    }
}
