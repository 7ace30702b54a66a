/*
 * Static helpers that put eight dependencies into a ValviTixConfirmationComposeFragment, one
 * helper per dependency. Each helper takes the fragment and a single value and assigns it to one
 * of the fragment's properties. The helpers share no state and none calls another, so they can run
 * in any order. @JvmStatic on each lets Java call them as static methods of the class as well as
 * through the companion.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.confirmation.ConfirmationItemsBuilder
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection.InstanceInjector as MembersInjector
import progressbar.holder.FlameProgressBarHolder

@Suppress("ktlint:standard:function-naming")
internal class ValviTixConfirmationComposeInjector :
    MembersInjector<ValviTixConfirmationComposeFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: ValviTixConfirmationComposeFragment,
            errorHandler: GlobalErrorHandler,
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectFlameProgressbarManager(
            instance: ValviTixConfirmationComposeFragment,
            flameProgressbarManager: FlameProgressBarHolder,
        ) {
            // The parameter and property names differ: the FlameProgressBarHolder passed as
            // flameProgressbarManager is stored in progressBarHolder.
            instance.progressBarHolder = flameProgressbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: ValviTixConfirmationComposeFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: ValviTixConfirmationComposeFragment,
            stringLoader: LocalizedStrings,
        ) {
            // The LocalizedStrings value is stored as resourceProvider, not under a string-loader
            // name.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: ValviTixConfirmationComposeFragment,
            toolbarManager: OneTopBarManager,
        ) {
            // The OneTopBarManager passed as toolbarManager is kept in topBarManager.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            instance: ValviTixConfirmationComposeFragment,
            trackerManager: AnalyticsTracker,
        ) {
            // The AnalyticsTracker arrives as trackerManager and is stored as tracker.
            instance.tracker = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewHelper(
            instance: ValviTixConfirmationComposeFragment,
            viewHelper: ConfirmationItemsBuilder,
        ) {
            // The ConfirmationItemsBuilder given as viewHelper becomes the fragment's
            // confirmationView.
            instance.confirmationView = viewHelper
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: ValviTixConfirmationComposeFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
