/*
 * Copies each dependency of a PublicMenuFragment into one of its properties, so an injection graph
 * can fill a fragment it did not construct. The companion holds one static setter per property.
 * Each setter writes exactly one property, overwrites whatever it held and does nothing else.
 * Nothing here enforces an order among the setters.
 */
package com.calnono.one.publicmenu.ui

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import injection2.Marker2 as MembersInjector
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.tracking.publicmenu.PublicMenuTracker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.observer.MenuEventManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands

class PublicMenuFragmentMembersInjector : MembersInjector<PublicMenuFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: PublicMenuFragment, stringLoader: LocalizedStrings) {
            // The localized strings end up in the fragment's resourceProvider property.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: PublicMenuFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectIntentManager(instance: PublicMenuFragment, intentManager: IntentNavigator) {
            // The intent navigator is stored in dataProvider.
            instance.dataProvider = intentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: PublicMenuFragment, globalNavigator: NavigationCommands) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectPublicMenuTracker(
            instance: PublicMenuFragment, publicMenuTracker: PublicMenuTracker
        ) {
            // The public-menu tracker is stored in messageManager.
            instance.messageManager = publicMenuTracker
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(instance: PublicMenuFragment, trackerManager: AnalyticsTracker) {
            // The analytics tracker goes into the fragment's tracker property.
            instance.tracker = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectMenuEventManager(instance: PublicMenuFragment, menuEventManager: MenuEventManager) {
            instance.menuEventManager = menuEventManager
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: PublicMenuFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }
    }
}
