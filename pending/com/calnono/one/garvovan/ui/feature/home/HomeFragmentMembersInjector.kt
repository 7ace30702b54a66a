/*
 * Hands each dependency to a GarvoVanHomeFragment through one setter per static helper, for a
 * caller that already holds both the fragment and the dependency. Each helper is a one-line
 * forward. Several forward to setters named for something other than their parameter: the config
 * goes to setSectionBinder, the router to setPresenter, NavigationCommands to setNavigator,
 * GartaZaHandler to setOfferNavigator, SettingsStore to setFeatureToggles and LocalizedStrings to
 * setResourceProvider. The helpers share no state and none calls another, so the shown code puts
 * no order on them.
 */
package com.calnono.one.garvovan.ui.feature.home

import app.store.Store
import app.viewmodel2.ViewModelFactory
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker
import config.BillsAndSubscriptionsConfig
import garvovan.navigation.GarvoVanRouter
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import injection.InstanceInjector

/**
 * Declares InstanceInjector for the fragment type, yet all of its work sits in companion functions
 * that take the fragment as an argument, so no injector instance is needed to call them.
 */
class HomeFragmentMembersInjector : InstanceInjector<GarvoVanHomeFragment> {

    companion object {

        @JvmStatic
        fun injectConfig(instance: GarvoVanHomeFragment, garvoVanConfig: BillsAndSubscriptionsConfig) {
            instance.setSectionBinder(garvoVanConfig)
        }

        @JvmStatic
        fun injectNavigator(instance: GarvoVanHomeFragment, garvoVanNavigator: GarvoVanRouter) {
            instance.setPresenter(garvoVanNavigator)
        }

        @JvmStatic
        fun injectErrorHandler(instance: GarvoVanHomeFragment, errorHandler: GlobalErrorHandler) {
            instance.setGlobalErrorHandler(errorHandler)
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: GarvoVanHomeFragment, globalNavigator: NavigationCommands) {
            instance.setNavigator(globalNavigator)
        }

        @JvmStatic
        fun injectGartaZaNavigator(instance: GarvoVanHomeFragment, gartaZaNavigator: GartaZaHandler) {
            instance.setOfferNavigator(gartaZaNavigator)
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: GarvoVanHomeFragment, sharedDataInterface: Store) {
            instance.setSharedStore(sharedDataInterface)
        }

        @JvmStatic
        fun injectStaticAppConfig(instance: GarvoVanHomeFragment, staticAppConfig: SettingsStore) {
            instance.setFeatureToggles(staticAppConfig)
        }

        @JvmStatic
        fun injectStringLoader(instance: GarvoVanHomeFragment, stringLoader: LocalizedStrings) {
            instance.setResourceProvider(stringLoader)
        }

        @JvmStatic
        fun injectTimeManager(instance: GarvoVanHomeFragment, timeManager: TimeManager) {
            instance.setTimeManager(timeManager)
        }

        @JvmStatic
        fun injectToolbarManager(instance: GarvoVanHomeFragment, toolbarManager: OneTopBarManager) {
            instance.setTopBarManager(toolbarManager)
        }

        @JvmStatic
        fun injectTrackerManager(instance: GarvoVanHomeFragment, trackerManager: AnalyticsTracker) {
            // The analytics tracker is passed to setZenredexListener, not to a tracker setter.
            instance.setZenredexListener(trackerManager)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: GarvoVanHomeFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
