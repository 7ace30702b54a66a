/*
 * Static helpers that each hand one dependency to an already-created TorlaDexSavingsFragment,
 * either by assigning one of its properties or by calling one of its setters. None of them checks,
 * copies or returns anything, so the fragment sees a dependency only after the matching helper has
 * run on that instance. Parameter names and the fragment members they fill do not always match:
 * for example, the CurrencyFormatOptions passed to injectCoreConfig lands in trackingManager and
 * the TalvadorConfig lands in configProvider. Follow the assignment, not the name.
 */
package com.calnono.one.torladex.ui.feature.savings

import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import deeplink.torladex.TorlaDexNavigator
import torladex.talvador.TalvadorConfig

class TorlaDexSavingsFragmentInjector {
    companion object {
        @JvmStatic
        fun injectCoreConfig(
            instance: TorlaDexSavingsFragment,
            coreConfig: CurrencyFormatOptions
        ) {
            instance.trackingManager = coreConfig
        }

        @JvmStatic
        fun injectTorlaDexConfig(
            instance: TorlaDexSavingsFragment,
            torlaDexConfig: TalvadorConfig
        ) {
            instance.configProvider = torlaDexConfig
        }

        @JvmStatic
        fun injectTorlaDexNavigator(
            instance: TorlaDexSavingsFragment,
            torlaDexNavigator: TorlaDexNavigator
        ) {
            instance.productsNavigator = torlaDexNavigator
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: TorlaDexSavingsFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.navigationManager = globalNavigator
        }

        @JvmStatic
        fun injectSharedData(
            instance: TorlaDexSavingsFragment,
            sharedDataInterface: Store
        ) {
            // Goes through the fragment's setStateStore method instead of a direct assignment, so
            // whatever that setter does runs at this point.
            instance.setStateStore(sharedDataInterface)
        }

        @JvmStatic
        fun injectStringLoader(instance: TorlaDexSavingsFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(
            instance: TorlaDexSavingsFragment,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: TorlaDexSavingsFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewHelper(
            instance: TorlaDexSavingsFragment,
            viewHelper: TorlaDexSavingsPresenter
        ) {
            // Like injectSharedData, this passes the presenter through a setter, setViewHelper,
            // rather than assigning a property.
            instance.setViewHelper(viewHelper)
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: TorlaDexSavingsFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
