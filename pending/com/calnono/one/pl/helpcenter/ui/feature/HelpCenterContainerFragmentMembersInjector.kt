/*
 * Hands each dependency to a HelpCenterContainerFragment by calling one of the fragment's setters,
 * so that injection code can fill the fragment one field at a time. Every helper takes the
 * fragment and a nullable value and passes the value on unchanged. No helper adds a null check or
 * a default, and none depends on another being called first. The setter a helper calls often has a
 * different name from the helper, so a rename has to follow the call and not the helper name.
 */
package com.calnono.one.pl.helpcenter.ui.feature

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.helpcenter.ui.feature.screensharing.ScreenSharingReceiverRegistrar
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.helpcenter.navigation.HelpCenterNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class HelpCenterContainerFragmentMembersInjector : b_2<HelpCenterContainerFragment> {
    companion object {
        @JvmStatic
        fun injectGlobalErrorHandler(instance: HelpCenterContainerFragment, globalErrorHandler: ErrorHandler?) {
            // A null handler is passed on as is, so whether null is accepted is decided by
            // setErrorHandler and not here.
            instance.setErrorHandler(globalErrorHandler)
        }

        @JvmStatic
        fun injectToolbarManager(instance: HelpCenterContainerFragment, toolbarManager: OneTopBarManager?) {
            instance.setTopBarManager(toolbarManager)
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: HelpCenterContainerFragment, loadingFragmentManager: LoadingFragmentManager?) {
            instance.setLoadingManager(loadingFragmentManager)
        }

        @JvmStatic
        fun injectNavigator(instance: HelpCenterContainerFragment, navigator: HelpCenterNavigator?) {
            // The HelpCenterNavigator is stored through the fragment's bottom-sheet launcher
            // setter, not through a navigator setter.
            instance.setBottomSheetLauncher(navigator)
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: HelpCenterContainerFragment, globalNavigator: GlobalNavigator?) {
            // The GlobalNavigator goes to setNavigation, which is separate from the
            // HelpCenterNavigator set by injectNavigator.
            instance.setNavigation(globalNavigator)
        }

        @JvmStatic
        fun injectStringLoader(instance: HelpCenterContainerFragment, stringLoader: LocalizedStrings?) {
            // The LocalizedStrings value is stored through setResourceProvider.
            instance.setResourceProvider(stringLoader)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: HelpCenterContainerFragment, viewModelFactory: ViewModelFactory?) {
            instance.setViewModelFactory(viewModelFactory)
        }

        @JvmStatic
        fun injectBackStackObservable(instance: HelpCenterContainerFragment, backStackObservable: BackStackObservable?) {
            instance.setBackStackObservable(backStackObservable)
        }

        @JvmStatic
        fun injectScreenSharingBroadcastReceiverHandler(
            instance: HelpCenterContainerFragment,
            screenSharingBroadcastReceiverHandler: ScreenSharingReceiverRegistrar?
        ) {
            // The ScreenSharingReceiverRegistrar is stored through setScreenSharingManager.
            instance.setScreenSharingManager(screenSharingBroadcastReceiverHandler)
        }
    }
}
