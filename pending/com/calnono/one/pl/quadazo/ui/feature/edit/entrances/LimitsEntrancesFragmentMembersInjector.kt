/*
 * Assigns dependencies onto a LimitsEntrancesFragment, with one static method per property, and
 * each method writes its argument straight into the matching fragment field without any checks.
 * The methods do not depend on each other, so they can run in any order. They must all run before
 * the fragment reads these fields.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.entrances

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.protection.Marker
import pl.belrovan.navigation.LimitsNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class LimitsEntrancesFragmentMembersInjector : Marker<LimitsEntrancesFragment> {
    companion object {
        @JvmStatic
        fun injectGlobalErrorHandler(fragment: LimitsEntrancesFragment, globalErrorHandler: GlobalErrorHandler) {
            // Calling a method again replaces the earlier value.
            fragment.globalErrorHandler = globalErrorHandler
        }

        /**
         * The globalNavigator field takes NavigationCommands, which is separate from the navigator
         * field that injectNavigator fills with a LimitsNavigator.
         */
        @JvmStatic
        fun injectGlobalNavigator(fragment: LimitsEntrancesFragment, globalNavigator: NavigationCommands) {
            fragment.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(fragment: LimitsEntrancesFragment, loadingFragmentManager: LoadingFragmentManager) {
            fragment.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectNavigator(fragment: LimitsEntrancesFragment, navigator: LimitsNavigator) {
            fragment.navigator = navigator
        }

        /**
         * The stringLoader field receives a LocalizedStrings instance.
         */
        @JvmStatic
        fun injectStringLoader(fragment: LimitsEntrancesFragment, stringLoader: LocalizedStrings) {
            fragment.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(fragment: LimitsEntrancesFragment, toolbarManager: OneTopBarManager) {
            fragment.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(fragment: LimitsEntrancesFragment, viewModelFactory: ViewModelFactory) {
            fragment.viewModelFactory = viewModelFactory
        }
    }
}
