/*
 * Assigns dependencies from the dependency graph onto a GlobalHistoryContainerFragment's
 * properties, one static method per dependency. Each method writes straight into the fragment's
 * property, so these can only run once the fragment instance exists.
 */
package com.calnono.one.pl.globalhistory.ui

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import dagger.MembersInjector
import FB.GlobalHistoryNavigator
import app.viewmodel2.ViewModelFactory

class GlobalHistoryContainerFragmentMembersInjector : MembersInjector<GlobalHistoryContainerFragment> {

    companion object Injector {

        @JvmStatic
        fun injectViewModelFactory(instance: GlobalHistoryContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectBackStackObservable(instance: GlobalHistoryContainerFragment, backStackObservable: BackStackObservable) {
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        fun injectBottomBarConfiguration(instance: GlobalHistoryContainerFragment, bottomBarConfiguration: BottomBarConfiguration) {
            // The BottomBarConfiguration argument is stored in the fragment property named
            // bottomBarNavigator, not a property named after the argument's type.
            instance.bottomBarNavigator = bottomBarConfiguration
        }

        @JvmStatic
        fun injectTopBarManager(instance: GlobalHistoryContainerFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectNavigator(instance: GlobalHistoryContainerFragment, navigator: GlobalHistoryNavigator) {
            // The GlobalHistoryNavigator argument is stored in the property named
            // navigatorFactory, so renaming either side means updating this assignment.
            instance.navigatorFactory = navigator
        }

    }
}
