/*
 * Copies each dependency into the matching settable property of a QuavaVioFilterFragment instance,
 * one static method per dependency. Each method makes exactly one assignment and touches no other
 * state, so the methods are independent of each other.
 */
package com.calnono.one.rallatix.ui.feature.filter

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.rallatix.ui.feature.home.HomeTracking
import injection2.Marker2
import navigation.options3.FeatureToggles
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class QuavaVioFilterFragmentInjector : Marker2<QuavaVioFilterFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: QuavaVioFilterFragment, factory: ViewModelFactory) {
            instance.viewModelFactory = factory
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: QuavaVioFilterFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: QuavaVioFilterFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerDelegate(instance: QuavaVioFilterFragment, trackerDelegate: HomeTracking) {
            instance.tracker = trackerDelegate
        }

        @JvmStatic
        @MethodMarker
        fun injectFilterDecorator(instance: QuavaVioFilterFragment, filterDecorator: FeatureToggles) {
            instance.filterVisibility = filterDecorator
        }

    }
}
