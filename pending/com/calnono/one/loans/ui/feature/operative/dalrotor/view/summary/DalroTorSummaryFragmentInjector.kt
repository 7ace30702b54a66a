/*
 * Holds static setters that each assign one dependency to the matching @Inject field of
 * DalroTorSummaryFragment, one method per field. Each setter writes the value straight into the
 * lateinit property with no checks, so it must run before the fragment reads that field.
 * @JvmStatic lets Java callers reach them as plain static methods on the class.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.summary

import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection.FieldInjector
import app.resources5.LocalizedStrings
import progressbar.holder.CustomProgressBarHolder
import share.ShareableManager
import app.viewmodel2.ViewModelFactory

/**
 * Declares no instance members; the work lives in the companion's seven setters, which match the
 * fragment's seven injected fields.
 */
class DalroTorSummaryFragmentInjector : FieldInjector<DalroTorSummaryFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: DalroTorSummaryFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // Calling this again on the same instance simply overwrites the field with the later
            // value.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: DalroTorSummaryFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: DalroTorSummaryFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: DalroTorSummaryFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun injectShareableManager(
            instance: DalroTorSummaryFragment,
            shareableManager: ShareableManager
        ) {
            instance.shareableManager = shareableManager
        }

        /**
         * The tracker set here is used for the screen event on resume and for the share and
         * help-us events.
         */
        @JvmStatic
        fun injectTrackerManager(
            instance: DalroTorSummaryFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.trackerManager = trackerManager
        }

        /**
         * Sets the builder that setupViews uses for the summary, help and button items.
         */
        @JvmStatic
        fun injectViewHelper(
            instance: DalroTorSummaryFragment,
            viewHelper: AmortizationSummaryBuilder
        ) {
            instance.viewHelper = viewHelper
        }
    }
}
