/*
 * Assigns collaborators to a MyBusinessOnboardingContainerFragment from outside: each companion
 * method takes the fragment and one dependency and writes it straight into the matching fragment
 * property. The methods share no state other than the fragment and do not call one another, so
 * they can run in any order. A fragment property receives nothing from here until its method has
 * run.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding

import app.backstack2.BackStackListener
import backstack.BackStackNavigator
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.zennotor.util.di.Injector
import mybusiness.navigation.MyBusinessNavigator
import app.bindings.EntryProvider
import app.store.Store
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The class has no instance state and all work sits in the companion, so callers need no instance
 * of it.
 */
class MyBusinessOnboardingContainerFragmentInjector: Injector<MyBusinessOnboardingContainerFragment> {

    companion object {

        @JvmStatic
        fun injectStringLoader(fragment: MyBusinessOnboardingContainerFragment, stringLoader: LocalizedStrings) {
            // Plain overwrite: calling a setter again replaces the earlier dependency without any
            // check.
            fragment.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(fragment: MyBusinessOnboardingContainerFragment, toolbarManager: OneTopBarManager) {
            fragment.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectGlobalErrorHandler(fragment: MyBusinessOnboardingContainerFragment, globalErrorHandler: GlobalErrorHandler) {
            fragment.globalErrorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(fragment: MyBusinessOnboardingContainerFragment, globalNavigator: NavigationCommands) {
            fragment.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(fragment: MyBusinessOnboardingContainerFragment, viewModelFactory: ViewModelFactory) {
            fragment.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectMyBusinessNavigator(fragment: MyBusinessOnboardingContainerFragment, myBusinessNavigator: MyBusinessNavigator) {
            fragment.myBusinessNavigator = myBusinessNavigator
        }

        @JvmStatic
        fun injectOnboardingStepProvider(
            fragment: MyBusinessOnboardingContainerFragment,
            myBusinessOnboardingStepProvider: EntryProvider
        ) {
            // The method name drops the MyBusiness prefix that the fragment property carries.
            fragment.myBusinessOnboardingStepProvider = myBusinessOnboardingStepProvider
        }

        @JvmStatic
        fun injectOnboardingClosingHandler(
            fragment: MyBusinessOnboardingContainerFragment,
            onboardingClosingHandler: BackStackListener
        ) {
            fragment.onboardingClosingHandler = onboardingClosingHandler
        }

        @JvmStatic
        fun injectOnboardingNavigator(
            fragment: MyBusinessOnboardingContainerFragment,
            onboardingNavigator: BackStackNavigator
        ) {
            fragment.onboardingNavigator = onboardingNavigator
        }

        @JvmStatic
        fun injectSharedData(fragment: MyBusinessOnboardingContainerFragment, sharedDataInterface: Store) {
            // The method is named for shared data, while the value is a Store kept in
            // sharedDataInterface.
            fragment.sharedDataInterface = sharedDataInterface
        }
    }

}
