/*
 * Static helpers that each hand one dependency to an already created FundsContainerFragment,
 * writing the argument into it and returning nothing.
 */
package com.calnono.one.funds.ui.feature

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import funds.navigation.FundsNavigator
import app.viewmodel2.ViewModelFactory

class FundsContainerFragmentMembersInjector : Marker2<FundsContainerFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(instance: FundsContainerFragment, internalNavigator: FundsNavigator): Unit {
            // The navigator goes through the fragment's setNavigator method, while the other two
            // helpers assign properties directly.
            instance.setNavigator(internalNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: FundsContainerFragment, toolbarManager: OneTopBarManager): Unit {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: FundsContainerFragment, viewModelFactory: ViewModelFactory): Unit {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
