/*
 * Writes dependencies into an already created MyBusinessHomeAllShortcutsFragment, one property per
 * static method, instead of passing them through a constructor. Each method takes the fragment and
 * one collaborator and assigns it to a single property, without reading or checking anything. The
 * calls share no state and each touches only its own property, so they can run in any order. A
 * repeated call leaves the last value in place.
 */
package com.calnono.one.mybusiness.ui.feature.home.shortcuts

import app.protection.Marker

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import app.config.SettingsStore
import app.mybusiness.tracking.MyBusinessTracker
import mybusiness.navigation.MyBusinessNavigator
import navigation.shortcuts2.NavigationOptionBinder
import app.navigation14.NavigationRepository
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The methods sit in the companion object with JvmStatic, so Java callers can invoke them as plain
 * static methods on this class without an instance.
 */
public class MyBusinessHomeAllShortcutsFragmentMembersInjector : Marker<MyBusinessHomeAllShortcutsFragment> {
    public companion object {
        @JvmStatic
        public fun injectToolbarManager(instance: MyBusinessHomeAllShortcutsFragment,
                toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        public fun injectMyBusinessNavigator(instance: MyBusinessHomeAllShortcutsFragment,
                myBusinessNavigator: MyBusinessNavigator) {
            // The receiving property names often differ from the method and parameter names (a
            // MyBusinessNavigator goes into actionHandler here). When renaming either side, match
            // them by the parameter type, not by name.
            instance.actionHandler = myBusinessNavigator
        }

        @JvmStatic
        public fun injectStaticAppConfig(instance: MyBusinessHomeAllShortcutsFragment,
                staticAppConfig: SettingsStore) {
            instance.featureToggles = staticAppConfig
        }

        @JvmStatic
        public fun injectOptionDecorator(instance: MyBusinessHomeAllShortcutsFragment,
                optionDecorator: NavigationOptionBinder) {
            // A NavigationOptionBinder is stored in shortcutsRepository, and in the next method a
            // NavigationRepository goes into shortcutEditor. Each property's declared type must
            // accept exactly the type passed in for the assignment to compile.
            instance.shortcutsRepository = optionDecorator
        }

        @JvmStatic
        public fun injectNavigationProvider(instance: MyBusinessHomeAllShortcutsFragment,
                navigationProvider: NavigationRepository) {
            instance.shortcutEditor = navigationProvider
        }

        @JvmStatic
        public fun injectGlobalNavigator(instance: MyBusinessHomeAllShortcutsFragment,
                globalNavigator: GlobalNavigator) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        public fun injectViewModelFactory(instance: MyBusinessHomeAllShortcutsFragment,
                viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        public fun injectStringLoader(instance: MyBusinessHomeAllShortcutsFragment,
                stringLoader: LocalizedStrings) {
            instance.resourceManager = stringLoader
        }

        @JvmStatic
        public fun injectLoadingFragmentManager(instance: MyBusinessHomeAllShortcutsFragment,
                loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        public fun injectHomeTracker(instance: MyBusinessHomeAllShortcutsFragment,
                myBusinessHomeTracker: MyBusinessTracker) {
            instance.analyticsTracker = myBusinessHomeTracker
        }

        @JvmStatic
        public fun injectCoreEventBus(instance: MyBusinessHomeAllShortcutsFragment,
                coreEventBus: CoreEventBus) {
            instance.eventBus = coreEventBus
        }
    }
}
