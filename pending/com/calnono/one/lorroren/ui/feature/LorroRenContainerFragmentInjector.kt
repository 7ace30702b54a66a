/*
 * Writes dependencies into a LorroRenContainerFragment through five static setters, one property
 * per method, as a Dagger members injector for that fragment. The setters don't depend on each
 * other, so callers may invoke them in any order, and none of them checks its argument.
 */
package com.calnono.one.lorroren.ui.feature

import dagger.MembersInjector as b_2
import app.lorroren.navigation.LorroRenFragmentNavigator
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands

class LorroRenContainerFragmentInjector : b_2<LorroRenContainerFragment> {
    companion object {
        /**
         * JvmStatic makes these companion functions static methods of the class, so Java callers
         * reach them without going through Companion.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: LorroRenContainerFragment, viewModelFactory: ViewModelFactory) {
            // This is a plain assignment, so a second call replaces the value set earlier.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectErrorHandler(instance: LorroRenContainerFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectExternalNavigator(instance: LorroRenContainerFragment, externalNavigator: NavigationCommands) {
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectToolbarManager(instance: LorroRenContainerFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectInternalNavigator(
            instance: LorroRenContainerFragment,
            internalNavigator: LorroRenFragmentNavigator
        ) {
            instance.internalNavigator = internalNavigator
        }
    }
}
