/*
 * Hands dependencies to a RalleLioSummaryFragment through static setters, one per dependency, and
 * each setter writes the given object into one fragment property. The methods share no state and
 * each one touches a different property, so they can be called in any order. Calling the same
 * method a second time replaces the earlier value.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

class RalleLioSummaryFragmentInjector : Marker2<RalleLioSummaryFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectSummaryTracker(
            fragment: RalleLioSummaryFragment,
            cardsTracker: CardsTracker,
        ) {
            fragment.summaryTracker = cardsTracker
        }

        /**
         * The FlameProgressBarHolder is stored in the fragment's loadingManager property.
         */
        @JvmStatic
        @MethodMarker
        fun injectLoadingManager(
            fragment: RalleLioSummaryFragment,
            flameProgressBarManager: FlameProgressBarHolder,
        ) {
            fragment.loadingManager = flameProgressBarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            fragment: RalleLioSummaryFragment,
            globalErrorHandler: GlobalErrorHandler,
        ) {
            fragment.errorHandler = globalErrorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            fragment: RalleLioSummaryFragment,
            stringLoader: LocalizedStrings,
        ) {
            fragment.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(
            fragment: RalleLioSummaryFragment,
            timeManager: TimeManager,
        ) {
            fragment.timeManager = timeManager
        }

        /**
         * The OneTopBarManager parameter is named toolbarManager but is stored in topBarManager.
         */
        @JvmStatic
        @MethodMarker
        fun injectTopBarManager(
            fragment: RalleLioSummaryFragment,
            toolbarManager: OneTopBarManager,
        ) {
            fragment.topBarManager = toolbarManager
        }

        /**
         * The AnalyticsTracker goes to trackerManager, a property separate from summaryTracker,
         * which holds the CardsTracker.
         */
        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            fragment: RalleLioSummaryFragment,
            trackerManager: AnalyticsTracker,
        ) {
            fragment.trackerManager = trackerManager
        }

        /**
         * Only the factory is stored here; no view model is created during injection.
         */
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            fragment: RalleLioSummaryFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            fragment.viewModelFactory = viewModelFactory
        }
    }

}
