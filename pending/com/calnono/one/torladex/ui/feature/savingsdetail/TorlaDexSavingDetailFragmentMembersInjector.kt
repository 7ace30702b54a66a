/*
 * Sets each injected field of TorlaDexSavingDetailFragment from a supplied dependency, with one
 * static setter per field, in the form that Dagger's MembersInjector uses. Each setter assigns its
 * argument to the matching lateinit property, so it must run before the fragment reads that
 * property.
 */
package com.calnono.one.torladex.ui.feature.savingsdetail

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector

class TorlaDexSavingDetailFragmentMembersInjector : MembersInjector<TorlaDexSavingDetailFragment> {

    companion object {

        /**
         * JvmStatic exposes these as static methods, so Java-side injection code can call them
         * without a companion instance.
         */
        @JvmStatic
        @MethodMarker
        fun injectTopBarManager(instance: TorlaDexSavingDetailFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TorlaDexSavingDetailFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TorlaDexSavingDetailFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: TorlaDexSavingDetailFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }
    }
}
