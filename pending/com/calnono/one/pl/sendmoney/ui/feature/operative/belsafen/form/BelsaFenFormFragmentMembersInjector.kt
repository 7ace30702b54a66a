/*
 * Writes nine provided dependencies into matching properties of BelsaFenFormFragment, one static
 * extension function per dependency, inside a class typed as a Dagger MembersInjector for that
 * fragment. Each function only assigns, so calling one again replaces the dependency set before.
 * The fragment's properties must be settable from this package for these assignments to compile.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.logging3.DynatraceLogger
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Assigns injected dependencies onto BelsaFenFormFragment. Each method writes one field and
 * reads nothing, so call order does not change the result.
 */
class BelsaFenFormFragmentMembersInjector : b_2<BelsaFenFormFragment> {
    /**
     * The functions sit in the companion so injection code can call them without creating an
     * instance of this injector.
     */
    companion object {
        @JvmStatic
        fun BelsaFenFormFragment.injectStepBarManager(stepBarManager: CustomProgressBarHolder) {
            this.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun BelsaFenFormFragment.injectViewModelFactory(viewModelFactory: ViewModelFactory) {
            this.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun BelsaFenFormFragment.injectLoadingFragmentManager(loadingFragmentManager: LoadingFragmentManager) {
            this.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun BelsaFenFormFragment.injectToolbarManager(toolbarManager: GenericToolbarManager) {
            this.toolbarManager = toolbarManager
        }


        @JvmStatic
        fun BelsaFenFormFragment.injectErrorHandler(errorHandler: GlobalErrorHandler) {
            this.errorHandler = errorHandler
        }

        @JvmStatic
        fun BelsaFenFormFragment.injectStringLoader(stringLoader: LocalizedStrings) {
            this.stringLoader = stringLoader
        }

        @JvmStatic
        fun BelsaFenFormFragment.injectTimeManager(timeManager: TimeManager) {
            this.timeManager = timeManager
        }

        /**
         * The parameter and property are named dynatraceManager, but the value stored is a
         * DynatraceLogger.
         */
        @JvmStatic
        fun BelsaFenFormFragment.injectDynatraceManager(dynatraceManager: DynatraceLogger) {
            this.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun BelsaFenFormFragment.injectTrackerManager(trackerManager: AnalyticsTracker) {
            this.trackerManager = trackerManager
        }
    }
}
