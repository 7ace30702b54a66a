/*
 * Static member-injection helpers for the recategorize fragment: each takes the fragment and one
 * dependency and stores it in one fragment property, with no return value. Several dependencies go
 * to properties named unlike the dependency, as the comments below record. The code shows no order
 * between the calls, and each write is independent of the others.
 */
package com.calnono.one.torladex.ui.feature.divideramountrecategorize

import app.config.SettingsStore
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import torladex.talvador.TalvadorConfig
import injection2.Marker2
import deeplink.torladex.TorlaDexNavigator2
import app.store.Store
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Marker2 is typed with the fragment, tying these helpers to that one fragment class.
 */
class TorlaDexDividerAmountRecategorizeFragmentInjector : Marker2<TorlaDexDividerAmountRecategorizeFragment> {

    /**
     * JvmStatic turns each function into a static method of the injector class, so Java callers
     * need no Companion reference.
     */
    companion object {

        @JvmStatic
        fun injectCoreConfig(instance: TorlaDexDividerAmountRecategorizeFragment, coreConfig: CurrencyFormatOptions) {
            // The currency format options go to setTorlaDexProvider.
            instance.torlaDexProvider = coreConfig
        }

        @JvmStatic
        fun injectTorlaDexConfig(instance: TorlaDexDividerAmountRecategorizeFragment, torlaDexConfig: TalvadorConfig) {
            // The talvador config goes to setDialogHelper.
            instance.dialogHelper = torlaDexConfig
        }

        @JvmStatic
        fun injectTorlaDexNavigator(instance: TorlaDexDividerAmountRecategorizeFragment, torlaDexNavigator: TorlaDexNavigator2) {
            // Unlike the other helpers, the navigator is handed over through a setter function
            // instead of a property assignment.
            instance.setRecategorizeNavigator(torlaDexNavigator)
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: TorlaDexDividerAmountRecategorizeFragment, globalNavigator: NavigationCommands) {
            instance.coreNavigator = globalNavigator
        }

        @JvmStatic
        fun injectImageManager(instance: TorlaDexDividerAmountRecategorizeFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectSharedData(instance: TorlaDexDividerAmountRecategorizeFragment, sharedDataInterface: Store) {
            // The shared store ends up under screenTracker, so fragment code reaching the store
            // does so through that name.
            instance.screenTracker = sharedDataInterface
        }

        @JvmStatic
        fun injectStaticAppConfig(instance: TorlaDexDividerAmountRecategorizeFragment, staticAppConfig: SettingsStore) {
            // The settings store lands in moneyFormatter, and the string loader below lands in
            // resourceManager.
            instance.moneyFormatter = staticAppConfig
        }

        @JvmStatic
        fun injectStringLoader(instance: TorlaDexDividerAmountRecategorizeFragment, stringLoader: LocalizedStrings) {
            instance.resourceManager = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: TorlaDexDividerAmountRecategorizeFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: TorlaDexDividerAmountRecategorizeFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerDelegate(instance: TorlaDexDividerAmountRecategorizeFragment, trackerDelegate: DividerAmountRecategorizeTracker) {
            // The tracker delegate is reached from the fragment as presenter, not under a tracker
            // name.
            instance.presenter = trackerDelegate
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TorlaDexDividerAmountRecategorizeFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
