/*
 * Injects seven dependencies into a MyBusinessHomeFragment, with one static companion helper per
 * dependency, each assigning a single property of the given instance. The helpers keep no state,
 * so they may run in any order, but the fragment is fully set up only after every one has run.
 * Several helper and parameter names differ from the property they fill.
 */
package com.calnono.one.mybusiness.ui.feature.home

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import mybusiness.onboarding.decorator.MyBusinessHomeContent
import mybusiness.navigation.MyBusinessNavigator
import app.resources5.LocalizedStrings
import app.mybusiness.tracking.MyBusinessTracker
import app.viewmodel2.ViewModelFactory

class MyBusinessHomeFragmentMembersInjector : b_2<MyBusinessHomeFragment> {

    companion object {
        @JvmStatic
        fun injectGlobalNavigator(
            instance: MyBusinessHomeFragment,
            globalNavigator: NavigationCommands
        ) {
            // The NavigationCommands value goes into navigator, not billsNavigator.
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectDecorator(
            instance: MyBusinessHomeFragment,
            myBusinessHomeDecorator: MyBusinessHomeContent
        ) {
            // The MyBusinessHomeContent value is stored as featureNavigator.
            instance.featureNavigator = myBusinessHomeDecorator
        }

        @JvmStatic
        fun injectTracker(instance: MyBusinessHomeFragment, myBusinessHomeTracker: MyBusinessTracker) {
            instance.tracker = myBusinessHomeTracker
        }

        @JvmStatic
        fun injectNavigator(instance: MyBusinessHomeFragment, myBusinessNavigator: MyBusinessNavigator) {
            // The MyBusinessNavigator value is stored as billsNavigator, while navigator holds the
            // NavigationCommands.
            instance.billsNavigator = myBusinessNavigator
        }

        @JvmStatic
        fun injectStringLoader(
            instance: MyBusinessHomeFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings value is stored as resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: MyBusinessHomeFragment,
            toolbarManager: OneTopBarManager,
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MyBusinessHomeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
