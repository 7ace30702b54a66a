package com.calnono.one.publicmenu.ui

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import dagger.MembersInjector
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.tracking.publicmenu.PublicMenuTracker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.observer.MenuEventManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands

/**
 * Member injection for PublicMenuFragment. Each static method passes one dependency to the
 * fragment through a setter whose name differs from the method name.
 */
class PublicMenuFragmentMembersInjector : MembersInjector<PublicMenuFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: PublicMenuFragment, stringLoader: LocalizedStrings) {
            instance.setResourceProvider(stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: PublicMenuFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory)
        }

        @JvmStatic
        @MethodMarker
        fun injectIntentManager(instance: PublicMenuFragment, intentManager: IntentNavigator) {
            // The IntentNavigator is stored through setDataProvider.
            instance.setDataProvider(intentManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: PublicMenuFragment, globalNavigator: NavigationCommands) {
            instance.setNavigator(globalNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectPublicMenuTracker(
            instance: PublicMenuFragment, publicMenuTracker: PublicMenuTracker
        ) {
            // The PublicMenuTracker is stored through setMessageManager. The AnalyticsTracker
            // below is the one that goes to setTracker.
            instance.setMessageManager(publicMenuTracker)
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(instance: PublicMenuFragment, trackerManager: AnalyticsTracker) {
            instance.setTracker(trackerManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectMenuEventManager(instance: PublicMenuFragment, menuEventManager: MenuEventManager) {
            instance.setMenuEventManager(menuEventManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: PublicMenuFragment, toolbarManager: OneTopBarManager) {
            // OneTopBarManager is stored through setTopBarManager.
            instance.setTopBarManager(toolbarManager)
        }
    }
}
