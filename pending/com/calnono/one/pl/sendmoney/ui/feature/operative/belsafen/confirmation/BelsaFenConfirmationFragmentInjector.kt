/*
 * Copies eight dependencies onto a BelsaFenConfirmationFragment through static methods in a
 * companion object, one method per dependency. Each method only sets one property of the fragment
 * it is given. None of them reads another dependency, so they can be called in any order.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.confirmation

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import app.logging3.DynatraceLogger
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Fills each dependency of BelsaFenConfirmationFragment by assigning its property. A second
 * call for the same dependency replaces the first value.
 */
class BelsaFenConfirmationFragmentInjector :
    Marker2<BelsaFenConfirmationFragment> {

    companion object {
        @JvmStatic
        fun injectDynatraceManager(
            instance: BelsaFenConfirmationFragment,
            dynatraceManager: DynatraceLogger
        ) {
            // with(instance) makes the fragment the receiver. Because each parameter has the same
            // name as the property, `this.` on the left picks the fragment's property, while the
            // bare name on the right is the parameter.
            with(instance) {
                this.dynatraceManager = dynatraceManager
            }
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: BelsaFenConfirmationFragment,
            errorHandler: GlobalErrorHandler
        ) {
            with(instance) {
                this.errorHandler = errorHandler
            }
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BelsaFenConfirmationFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            with(instance) {
                this.loadingFragmentManager = loadingFragmentManager
            }
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: BelsaFenConfirmationFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The property is named stepBarManager but is given a CustomProgressBarHolder, so the
            // type shown here decides what the fragment receives.
            with(instance) {
                this.stepBarManager = stepBarManager
            }
        }

        @JvmStatic
        fun injectStringLoader(
            instance: BelsaFenConfirmationFragment,
            stringLoader: LocalizedStrings
        ) {
            with(instance) {
                this.stringLoader = stringLoader
            }
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: BelsaFenConfirmationFragment,
            toolbarManager: GenericToolbarManager
        ) {
            with(instance) {
                this.toolbarManager = toolbarManager
            }
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: BelsaFenConfirmationFragment,
            trackerManager: AnalyticsTracker
        ) {
            with(instance) {
                this.trackerManager = trackerManager
            }
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: BelsaFenConfirmationFragment,
            viewModelFactory: ViewModelFactory
        ) {
            with(instance) {
                this.viewModelFactory = viewModelFactory
            }
        }
    }

}
