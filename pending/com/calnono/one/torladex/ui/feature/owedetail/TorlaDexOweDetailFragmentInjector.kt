/*
 * Holds one static setter per dependency of TorlaDexOweDetailFragment, and each setter assigns its
 * argument to the matching lateinit field. viewModelFactory must be set before the fragment's view
 * model is first read.
 */
package com.calnono.one.torladex.ui.feature.owedetail

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import dagger.MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TorlaDexOweDetailFragmentInjector : MembersInjector<TorlaDexOweDetailFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun setViewModelFactory(instance: TorlaDexOweDetailFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun setStringLoader(instance: TorlaDexOweDetailFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun setGlobalNavigator(instance: TorlaDexOweDetailFragment, globalNavigator: GlobalNavigator) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun setTopBarManager(instance: TorlaDexOweDetailFragment, toolbarManager: OneTopBarManager) {
            // The toolbarManager argument is stored in the topBarManager field, and a second call
            // replaces the earlier value.
            instance.topBarManager = toolbarManager
        }
    }
}
