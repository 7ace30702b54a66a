/*
 * Writes each of a SendMoneyContainerFragment's collaborators into its matching property, with one
 * static method per dependency. Every method takes the target fragment and one value and only
 * assigns that value, so the methods share no state and can be called in any order. A property
 * stays unset until its method runs.
 */
package com.calnono.one.sendmoney.ui.feature

import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import dagger.MembersInjector
import ui.fragment.FragmentCallback

class SendMoneyContainerFragmentMembersInjector : MembersInjector<SendMoneyContainerFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: SendMoneyContainerFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // Each call overwrites whatever the property held before, so calling a method twice
            // keeps only the last argument.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectExternalNavigator(
            instance: SendMoneyContainerFragment,
            externalNavigator: GlobalNavigator
        ) {
            // The external navigator is a GlobalNavigator, while the internal one below is a
            // FragmentCallback, so the two are separate dependencies with different types.
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(
            instance: SendMoneyContainerFragment,
            internalNavigator: FragmentCallback
        ) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: SendMoneyContainerFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: SendMoneyContainerFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectBackStackObservable(
            instance: SendMoneyContainerFragment,
            backStackObservable: BackStackObservable
        ) {
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        fun injectBottomBarConfiguration(
            instance: SendMoneyContainerFragment,
            bottomBarConfiguration: BottomBarConfiguration
        ) {
            instance.bottomBarConfiguration = bottomBarConfiguration
        }
    }
}
