/*
 * Supplies one static setter for each dependency that DalroTorSummaryComposeFragment takes as a
 * field, and each setter assigns its argument directly to the field of the same name. The setters
 * share no state and don't depend on each other, so a caller can apply them in any order. The
 * class adds nothing beyond these companion functions.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary

import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.summary.AmortizationSummaryBuilder
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection.InstanceInjector as MembersInjector
import loan.detail.decorator.LoanCarouselDecorator
import progressbar.holder.FlameProgressBarHolder
import share.ShareableManager

/**
 * Implements the injector type for the fragment but holds no instance state, so a caller needs no
 * injector instance to do the assignments.
 */
class DalroTorSummaryComposeFragmentMembersInjector : MembersInjector<DalroTorSummaryComposeFragment> {

    companion object {
        @JvmStatic
        fun injectFlameProgressBarManager(instance: DalroTorSummaryComposeFragment, flameProgressBarManager: FlameProgressBarHolder) {
            instance.flameProgressBarManager = flameProgressBarManager
        }

        /**
         * The setter name follows the fragment's cymeTo field as it stands; it receives the loan
         * carousel decorator.
         */
        @JvmStatic
        fun injectCymeTo(instance: DalroTorSummaryComposeFragment, cymeTo: LoanCarouselDecorator) {
            instance.cymeTo = cymeTo
        }

        @JvmStatic
        fun injectShareableManager(instance: DalroTorSummaryComposeFragment, shareableManager: ShareableManager) {
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        fun injectStringLoader(instance: DalroTorSummaryComposeFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: DalroTorSummaryComposeFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: DalroTorSummaryComposeFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: DalroTorSummaryComposeFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewHelper(instance: DalroTorSummaryComposeFragment, viewHelper: AmortizationSummaryBuilder) {
            instance.viewHelper = viewHelper
        }

        /**
         * Like the other setters, this replaces any factory already on the fragment rather than
         * checking for an earlier value.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: DalroTorSummaryComposeFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
