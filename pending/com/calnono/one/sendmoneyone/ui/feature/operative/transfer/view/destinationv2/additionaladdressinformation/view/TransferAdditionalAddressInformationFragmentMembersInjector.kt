/*
 * Writes dependencies into a TransferAdditionalAddressInformationFragment, with each static setter
 * in the companion assigning exactly one property of the given instance. The setters share no
 * state and impose no order among themselves, so they can run in any sequence. All of them must
 * run before the fragment reads those properties.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.view

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder

/**
 * The class has no instance members and only ties itself to the fragment type through Marker2.
 */
class TransferAdditionalAddressInformationFragmentMembersInjector : Marker2<TransferAdditionalAddressInformationFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectFlameProgressbarManager(instance: TransferAdditionalAddressInformationFragment, flameProgressbarManager: FlameProgressBarHolder) {
        // Calling this again simply replaces the earlier value, and the parameter is non-null, so
        // null cannot be assigned.
        instance.flameProgressbarManager = flameProgressbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TransferAdditionalAddressInformationFragment, stringLoader: LocalizedStrings) {
        instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: TransferAdditionalAddressInformationFragment, toolbarManager: OneTopBarManager) {
        instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(instance: TransferAdditionalAddressInformationFragment, trackerManager: AnalyticsTracker) {
        instance.trackerManager = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TransferAdditionalAddressInformationFragment, viewModelFactory: ViewModelFactory) {
        instance.viewModelFactory = viewModelFactory
        }
    }
}
