/*
 * Gives the form fragment its dependencies through static methods. Each method writes one given
 * object straight into a fragment property, with no checks and no copying. Several parameters land
 * in properties with different names, so the method name alone does not tell you which field gets
 * filled.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form

import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector
import app.logging3.DynatraceLogger
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PelbeDexFormFragmentInjector :
    MembersInjector<PelbeDexFormFragment> {

    companion object {

        /**
         * The methods are independent, so their call order does not matter, and a repeated call
         * overwrites the earlier value.
         */
        @JvmStatic
        fun injectToolbarManager(
            fragment: PelbeDexFormFragment, toolbarManager: GenericToolbarManager
        ) {
            fragment.toolbarManager = toolbarManager
        }

        /**
         * The progress holder goes into progressManager, the string source into stringProvider,
         * the tracker into tracker, and the Dynatrace logger into analytics. Renaming any of those
         * properties means changing these methods as well.
         */
        @JvmStatic
        fun injectStepBarManager(
            fragment: PelbeDexFormFragment, stepBarManager: CustomProgressBarHolder
        ) {
            fragment.progressManager = stepBarManager
        }

        @JvmStatic
        fun injectViewModelFactory(fragment: PelbeDexFormFragment, viewModelFactory: ViewModelFactory) {
            fragment.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(fragment: PelbeDexFormFragment, stringLoader: LocalizedStrings) {
            fragment.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectTrackerManager(fragment: PelbeDexFormFragment, trackerManager: AnalyticsTracker) {
            fragment.tracker = trackerManager
        }

        @JvmStatic
        fun injectDynatraceManager(fragment: PelbeDexFormFragment, dynatraceManager: DynatraceLogger) {
            fragment.analytics = dynatraceManager
        }

        @JvmStatic
        fun injectErrorHandler(
            fragment: PelbeDexFormFragment,
            errorHandler: GlobalErrorHandler
        ) {
            fragment.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectTimeManager(
            fragment: PelbeDexFormFragment,
            timeManager: TimeManager
        ) {
            fragment.timeManager = timeManager
        }
    }

}
