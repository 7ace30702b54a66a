/*
 * Injects dependencies into a TorlaDexContainerFragment through static setter functions, one per
 * dependency, each taking the fragment and the value. Four of them assign a fragment property
 * directly, and three call a setter method on the fragment instead. The functions keep no state
 * and can be called in any order. Each one only fills the fragment field that the fragment later
 * reads.
 */
package com.calnono.one.torladex.ui.feature

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import deeplink.torladex.TorlaDexNavigator2
import injection2.Marker2

class TorlaDexContainerFragmentMembersInjector : Marker2<TorlaDexContainerFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun setTorlaDexNavigator(instance: TorlaDexContainerFragment, torlaDexNavigator: TorlaDexNavigator2) {
            instance.torlaDexNavigator = torlaDexNavigator
        }

        @JvmStatic
        @MethodMarker
        fun setLoadingFragmentManager(instance: TorlaDexContainerFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun setSharedDataInterface(instance: TorlaDexContainerFragment, sharedDataInterface: Store) {
            // Unlike the plain assignments, this goes through the fragment's own setter method, so
            // any logic in that method runs as well.
            instance.setSharedDataInterface(sharedDataInterface)
        }

        @JvmStatic
        @MethodMarker
        fun setStringLoader(instance: TorlaDexContainerFragment, stringLoader: LocalizedStrings) {
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun setTimeManager(instance: TorlaDexContainerFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun setToolbarManager(instance: TorlaDexContainerFragment, toolbarManager: OneTopBarManager) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        @MethodMarker
        fun setViewModelFactory(instance: TorlaDexContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
