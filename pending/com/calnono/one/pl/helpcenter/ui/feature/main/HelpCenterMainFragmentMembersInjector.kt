/*
 * Gives a HelpCenterMainFragment its dependencies through its setters: each static inject method
 * takes the fragment and one dependency and passes that dependency to exactly one setter. The
 * methods share no state and none calls another, so nothing in this code ties them to an order.
 */
package com.calnono.one.pl.helpcenter.ui.feature.main

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import app.helpcenter.navigation.HelpCenterNavigator
import app.viewmodel2.ViewModelFactory

class HelpCenterMainFragmentMembersInjector : dagger.MembersInjector<HelpCenterMainFragment> {

    companion object {
        @JvmStatic
        fun injectGlobalErrorHandler(
            instance: HelpCenterMainFragment,
            globalErrorHandler: ErrorHandler
        ): Unit {
            instance.setGlobalErrorHandler(globalErrorHandler = globalErrorHandler)
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: HelpCenterMainFragment,
            globalNavigator: GlobalNavigator
        ): Unit {
            // The global navigator is stored through setNavigation, not through a setter named
            // after the navigator.
            instance.setNavigation(navigation = globalNavigator)
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: HelpCenterMainFragment,
            loadingFragmentManager: LoadingFragmentManager
        ): Unit {
            instance.setLoadingFragmentManager(loadingFragmentManager = loadingFragmentManager)
        }

        @JvmStatic
        fun injectNavigator(
            instance: HelpCenterMainFragment,
            navigator: HelpCenterNavigator
        ): Unit {
            // The HelpCenterNavigator is passed to setPhoneCallLauncher, so the fragment gets this
            // navigator as the value of its phoneCallLauncher property.
            instance.setPhoneCallLauncher(phoneCallLauncher = navigator)
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: HelpCenterMainFragment,
            toolbarManager: OneTopBarManager
        ): Unit {
            // The OneTopBarManager parameter is named toolbarManager here but is stored through
            // setTopBarManager.
            instance.setTopBarManager(topBarManager = toolbarManager)
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: HelpCenterMainFragment,
            viewModelFactory: ViewModelFactory
        ): Unit {
            instance.setViewModelFactory(viewModelFactory = viewModelFactory)
        }
    }
}
