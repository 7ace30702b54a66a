/*
 * Static helpers that each write one dependency into one field of a LimitsEditFragment instance.
 * There are six helpers, and each touches a different field. Each one only assigns the value. None
 * of them checks its argument or returns anything, so the order in which they are called does not
 * change the result.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.main

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import pl.belrovan.navigation.LimitsNavigator

class LimitsEditFragmentMembersInjector : b_2<LimitsEditFragment> {
    companion object {
        @JvmStatic
        fun injectGlobalNavigator(instance: LimitsEditFragment, globalNavigator: NavigationCommands) {
            // The NavigationCommands value is stored in the fragment's navigation field.
            instance.navigation = globalNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(instance: LimitsEditFragment, internalNavigator: LimitsNavigator) {
            // The LimitsNavigator is stored in the fragment's eventHandler field, not in a field
            // named after the parameter, so look for it under eventHandler.
            instance.eventHandler = internalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: LimitsEditFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(instance: LimitsEditFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings value goes into resourceProvider, so fragment code reads
            // strings through that field.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: LimitsEditFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: LimitsEditFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
