/*
 * Wires dependencies into a TorlaDexHomeFragment. The class body holds only a companion object,
 * and each companion method takes the fragment plus one nullable dependency and makes a single
 * setter call on it. No state is kept here and the methods do not depend on each other, so this
 * code needs no order among the calls. Several setters are named differently from the parameter
 * they receive, so the setter name shows which fragment property is set.
 */
package com.calnono.one.torladex.ui.feature.home

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import app.config.SettingsStore
import currency.format.CurrencyFormatOptions
import com.zennotor.util.di.Injector
import deeplink.torladex.TorlaDexNavigator
import torladex.talvador.TalvadorConfig
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory

/**
 * Injects the TorlaDexHomeFragment members, one static method per member. Each forwards its
 * argument unchanged, null included, to a fragment setter.
 */
class TorlaDexHomeFragmentMembersInjector : Injector<TorlaDexHomeFragment> {
    companion object {
        @JvmStatic
        fun injectBottomBarConfiguration(instance: TorlaDexHomeFragment, bottomBarConfiguration: BottomBarConfiguration?) {
            // The BottomBarConfiguration is passed to setBottomBarManager.
            instance.setBottomBarManager(bottomBarConfiguration)
        }

        @JvmStatic
        fun injectCoreConfig(instance: TorlaDexHomeFragment, coreConfig: CurrencyFormatOptions?) {
            // The currency formatting options reach the fragment through setSessionManager.
            instance.setSessionManager(coreConfig)
        }

        @JvmStatic
        fun injectErrorHandler(instance: TorlaDexHomeFragment, errorHandler: ErrorHandler?) {
            // ErrorHandler is the import alias for GlobalErrorHandler.
            instance.setErrorHandler(errorHandler)
        }

        /**
         * The talvador config goes to setTrackingHelper.
         */
        @JvmStatic
        fun injectTorlaDexConfig(instance: TorlaDexHomeFragment, torlaDexConfig: TalvadorConfig?) {
            instance.setTrackingHelper(torlaDexConfig)
        }

        @JvmStatic
        fun injectTorlaDexNavigator(instance: TorlaDexHomeFragment, torlaDexNavigator: TorlaDexNavigator?) {
            // setHomeNavigator receives the TorlaDexNavigator.
            instance.setHomeNavigator(torlaDexNavigator)
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: TorlaDexHomeFragment, globalNavigator: GlobalNavigator?) {
            // The GlobalNavigator is passed to setNavigation.
            instance.setNavigation(globalNavigator)
        }

        @JvmStatic
        fun injectLoadingManager(instance: TorlaDexHomeFragment, loadingManager: LoadingFragmentManager?) {
            instance.setLoadingManager(loadingManager)
        }

        @JvmStatic
        fun injectGartaZaNavigator(instance: TorlaDexHomeFragment, gartaZaNavigator: GartaZaHandler?) {
            // The GartaZaHandler is passed to setOfferNavigator.
            instance.setOfferNavigator(gartaZaNavigator)
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: TorlaDexHomeFragment, sharedDataInterface: Store?) {
            // The Store passed as sharedDataInterface goes to setTracker.
            instance.setTracker(sharedDataInterface)
        }

        @JvmStatic
        fun injectStaticAppConfig(instance: TorlaDexHomeFragment, staticAppConfig: SettingsStore?) {
            // The SettingsStore passed as staticAppConfig goes to setLocationManager.
            instance.setLocationManager(staticAppConfig)
        }

        @JvmStatic
        fun injectStringLoader(instance: TorlaDexHomeFragment, stringLoader: LocalizedStrings?) {
            // The LocalizedStrings instance goes to setResources.
            instance.setResources(stringLoader)
        }

        @JvmStatic
        fun injectTimeManager(instance: TorlaDexHomeFragment, timeManager: TimeManager?) {
            instance.setTimeManager(timeManager)
        }

        @JvmStatic
        fun injectToolbarManager(instance: TorlaDexHomeFragment, toolbarManager: OneTopBarManager?) {
            // The OneTopBarManager goes to setTopBarManager.
            instance.setTopBarManager(toolbarManager)
        }

        @JvmStatic
        fun injectViewHelper(instance: TorlaDexHomeFragment, viewHelper: TorlaDexHomeViewHelper?) {
            instance.setViewHelper(viewHelper)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TorlaDexHomeFragment, viewModelFactory: ViewModelFactory?) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
