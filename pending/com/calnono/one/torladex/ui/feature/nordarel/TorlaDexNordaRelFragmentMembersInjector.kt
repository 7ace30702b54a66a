/*
 * Sets a TorlaDexNordaRelFragment's dependencies by assigning them straight to its properties,
 * with one static method per dependency. Each method writes one property and replaces any value
 * that was there before. No method checks for null or for the order of calls, so the fragment must
 * get every needed dependency before it reads one. @JvmStatic lets Java callers call these methods
 * on the class.
 */
package com.calnono.one.torladex.ui.feature.nordarel

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import app.store.Store
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import deeplink.torladex.TorlaDexNavigator2
import injection2.Marker2

/**
 * Has no instance state. It implements Marker2 for the fragment type, and all of its work is in
 * the companion.
 */
class TorlaDexNordaRelFragmentMembersInjector : Marker2<TorlaDexNordaRelFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectNavigator(
            instance: TorlaDexNordaRelFragment,
            torlaDexNavigator: TorlaDexNavigator2
        ) {
            instance.torlaDexNavigator = torlaDexNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: TorlaDexNordaRelFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedData(instance: TorlaDexNordaRelFragment, sharedDataInterface: Store) {
            // The Store goes into the fragment's sharedDataInterface property, whose name differs
            // from the method's.
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TorlaDexNordaRelFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: TorlaDexNordaRelFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTopBarManager(instance: TorlaDexNordaRelFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * The tracker must be a NordaRelTracker and is stored as trackerDelegate.
         */
        @JvmStatic
        @MethodMarker
        fun injectTrackerDelegate(
            instance: TorlaDexNordaRelFragment,
            trackerDelegate: NordaRelTracker
        ) {
            instance.trackerDelegate = trackerDelegate
        }

        /**
         * Only sets the factory on the fragment. Creating any view model is left to the fragment.
         */
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: TorlaDexNordaRelFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
