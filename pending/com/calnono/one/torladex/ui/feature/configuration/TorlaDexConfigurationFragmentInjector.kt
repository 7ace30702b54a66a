/*
 * The companion's static helpers each pass exactly one dependency to one setter on a fragment that
 * already exists. They can be called in any order and keep no state of their own. Several helper
 * and parameter names differ from the setter they call, so the setter, not the helper name, tells
 * which fragment property receives the value.
 */
package com.calnono.one.torladex.ui.feature.configuration

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import torladex.talvador.TalvadorConfig
import currency.format.CurrencyFormatOptions
import deeplink.FinancialHealthNavigator
import app.feature.common.MaskingFormatter
import com.zennotor.util.di.Injector
import app.store.Store
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Field injector for TorlaDexConfigurationFragment. Each method hands one dependency to a
 * setter on an already created fragment and returns nothing. Parameter types and setter names are
 * paired exactly as written, so a renamed setter must be updated here too.
 */
class TorlaDexConfigurationFragmentInjector : Injector<TorlaDexConfigurationFragment> {
    companion object InjectionHelper {

        @JvmStatic
        fun injectSharedData(instance: TorlaDexConfigurationFragment, sharedDataInterface: Store) {
            // The Store passed in is stored through setDialogNavigator.
            instance.setDialogNavigator(sharedDataInterface)
        }

        @JvmStatic
        fun injectErrorHandler(instance: TorlaDexConfigurationFragment, errorHandler: GlobalErrorHandler) {
            instance.setErrorHandler(errorHandler)
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: TorlaDexConfigurationFragment, globalNavigator: NavigationCommands) {
            // The NavigationCommands value is stored through setNavigator, not a setter named
            // after globalNavigator.
            instance.setNavigator(globalNavigator)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TorlaDexConfigurationFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory)
        }

        @JvmStatic
        fun injectTopBarManager(instance: TorlaDexConfigurationFragment, toolbarManager: OneTopBarManager) {
            instance.setTopBarManager(toolbarManager)
        }

        @JvmStatic
        fun injectLoadingManager(instance: TorlaDexConfigurationFragment, loadingManager: LoadingFragmentManager) {
            instance.setLoadingManager(loadingManager)
        }

        @JvmStatic
        fun injectConfigurationTracker(instance: TorlaDexConfigurationFragment, trackerDelegate: ConfigurationTracker) {
            // Takes the interface type, so any ConfigurationTracker binding can be set, including
            // the singleton ConfigurationTrackerImpl.
            instance.setConfigurationTracker(trackerDelegate)
        }

        @JvmStatic
        fun injectAnalyticsTracker(instance: TorlaDexConfigurationFragment, coreConfig: CurrencyFormatOptions) {
            instance.setAnalyticsTracker(coreConfig)
        }

        @JvmStatic
        fun injectTimeManager(instance: TorlaDexConfigurationFragment, timeManager: TimeManager) {
            instance.setTimeManager(timeManager)
        }

        @JvmStatic
        fun injectHelpDialogManager(instance: TorlaDexConfigurationFragment, torlaDexNavigator: FinancialHealthNavigator) {
            // The FinancialHealthNavigator is stored through setHelpDialogManager.
            instance.setHelpDialogManager(torlaDexNavigator)
        }

        @JvmStatic
        fun injectStringProvider(instance: TorlaDexConfigurationFragment, stringLoader: LocalizedStrings) {
            instance.setStringProvider(stringLoader)
        }

        @JvmStatic
        fun injectImageManager(instance: TorlaDexConfigurationFragment, imageManager: ImageManager) {
            instance.setImageManager(imageManager)
        }

        @JvmStatic
        fun injectProductDecorator(instance: TorlaDexConfigurationFragment, torlaDexProductDecorator: MaskingFormatter) {
            // The MaskingFormatter is stored through setSheetManager.
            instance.setSheetManager(torlaDexProductDecorator)
        }

        /**
         * The same TalvadorConfig type is what ConfigurationModalHost reads as
         * torlaDexConfig.
         */
        @JvmStatic
        fun injectTorlaDexConfig(instance: TorlaDexConfigurationFragment, torlaDexConfig: TalvadorConfig) {
            instance.setProductMetadata(torlaDexConfig)
        }

        @JvmStatic
        fun injectGartaZaNavigator(instance: TorlaDexConfigurationFragment, gartaZaNavigator: GartaZaHandler) {
            // The GartaZaHandler is stored through setProductNavigator.
            instance.setProductNavigator(gartaZaNavigator)
        }
    }
}
