/*
 * Static helpers that each assign one dependency to one property of a GlobalHistoryMainFragment,
 * so the fragment's collaborators are set from outside rather than built by the fragment. Each
 * helper only writes its field and returns, so the helpers can run in any order, but the fragment
 * can use a property only after its helper has run.
 */
package com.calnono.one.pl.globalhistory.ui.main

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import FB.GlobalHistoryNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Typed to GlobalHistoryMainFragment through the b_2 alias, so these helpers apply to that
 * fragment type only.
 */
class GlobalHistoryMainFragmentMembersInjector : b_2<GlobalHistoryMainFragment> {

    companion object {

        @JvmStatic
        fun injectNavigator(instance: GlobalHistoryMainFragment, navigator: GlobalHistoryNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: GlobalHistoryMainFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(instance: GlobalHistoryMainFragment, stringLoader: LocalizedStrings) {
            // The parameter is called stringLoader, but it is stored in the fragment's strings
            // property.
            instance.strings = stringLoader
        }

        @JvmStatic
        fun injectBottomBarConfiguration(
            instance: GlobalHistoryMainFragment,
            bottomBarConfiguration: BottomBarConfiguration
        ) {
            // The BottomBarConfiguration value goes into the fragment's property named
            // bottomBarNavigator.
            instance.bottomBarNavigator = bottomBarConfiguration
        }

        @JvmStatic
        fun injectToolbarManager(instance: GlobalHistoryMainFragment, toolbarManager: OneTopBarManager) {
            // The OneTopBarManager passed as toolbarManager is stored in the fragment's
            // topBarManager property.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: GlobalHistoryMainFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }
    }
}
