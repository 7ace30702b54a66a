/*
 * Static helpers that each assign one dependency to a GarvoVanYearSubscriptionsFragment. All but
 * the error handler go through an explicit setter method, while errorHandler is written with
 * property syntax. No helper reads a value set by another, so each can be called on its own and in
 * any order.
 */
package com.calnono.one.garvovan.ui.feature.yearsubscription

import analytics2.AnalyticsTracker
import garvovan.navigation.GarvoVanRouter
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory

public class GarvoVanYearSubscriptionsFragment_MembersInjector :
    Marker2<GarvoVanYearSubscriptionsFragment> {

    public companion object {
        @JvmStatic
        public fun injectViewModelFactory(
            instance: GarvoVanYearSubscriptionsFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }

        @JvmStatic
        public fun injectGlobalNavigator(
            instance: GarvoVanYearSubscriptionsFragment,
            globalNavigator: NavigationCommands,
        ) {
            // The NavigationCommands instance is stored as the fragment's global navigator.
            instance.setGlobalNavigator(globalNavigator)
        }

        @JvmStatic
        public fun injectErrorHandler(
            instance: GarvoVanYearSubscriptionsFragment,
            errorHandler: GlobalErrorHandler,
        ) {
            // Unlike its siblings, this writes errorHandler through property syntax instead of an
            // explicit setter call.
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        public fun injectTrackerManager(
            instance: GarvoVanYearSubscriptionsFragment,
            trackerManager: AnalyticsTracker,
        ) {
            // The AnalyticsTracker is handed over under the tracker manager name via
            // setTrackerManager.
            instance.setTrackerManager(trackerManager)
        }

        @JvmStatic
        public fun injectStringLoader(
            instance: GarvoVanYearSubscriptionsFragment,
            stringLoader: LocalizedStrings,
        ) {
            // LocalizedStrings reaches the fragment as its string loader.
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        public fun injectSharedDataInterface(
            instance: GarvoVanYearSubscriptionsFragment,
            sharedDataInterface: Store,
        ) {
            // The Store instance is passed to setSharedDataInterface, so the fragment knows the
            // store under that name.
            instance.setSharedDataInterface(sharedDataInterface)
        }

        /**
         * The router is passed to setGarvoVanNavigator, so the setter name and the
         * parameter name differ on purpose.
         */
        @JvmStatic
        public fun injectGarvoVanNavigator(
            instance: GarvoVanYearSubscriptionsFragment,
            garvoVanNavigator: GarvoVanRouter,
        ) {
            instance.setGarvoVanNavigator(
                garvoVanNavigator,
            )
        }

        @JvmStatic
        public fun injectToolbarManager(
            instance: GarvoVanYearSubscriptionsFragment,
            toolbarManager: OneTopBarManager,
        ) {
            // The OneTopBarManager is stored as the fragment's toolbar manager.
            instance.setToolbarManager(toolbarManager)
        }
    }
}
