/*
 * Sets each dependency of ValviTixSummaryComposeFragment by writing the argument straight into the
 * matching fragment property, with one static method per property. The methods share no state and
 * need no call order, since each one only assigns its own field.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary

import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection.InstanceInjector as Injector
import share.ShareableManager
import progressbar.holder.FlameProgressBarHolder

class ValviTixSummaryComposeFragment_MembersInjector :
    Injector<ValviTixSummaryComposeFragment> {
    companion object {
        /**
         * The parameter type is FlameProgressBarHolder while the target property is named
         * flameProgressBarManager, so the field must accept that holder type.
         */
        @JvmStatic
        fun injectFlameProgressBarManager(
            instance: ValviTixSummaryComposeFragment,
            flameProgressBarManager: FlameProgressBarHolder
        ) {
            instance.flameProgressBarManager = flameProgressBarManager
        }

        @JvmStatic
        fun injectShareableManager(
            instance: ValviTixSummaryComposeFragment,
            shareableManager: ShareableManager
        ) {
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: ValviTixSummaryComposeFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: ValviTixSummaryComposeFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: ValviTixSummaryComposeFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.trackerManager = trackerManager
        }

        /**
         * Without this assignment the fragment holds no factory to build its view model from.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: ValviTixSummaryComposeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
