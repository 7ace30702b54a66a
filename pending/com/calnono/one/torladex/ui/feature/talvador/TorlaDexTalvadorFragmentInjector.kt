/*
 * Assigns the dependencies of TorlaDexTalvadorFragment from outside the fragment, with one static
 * setter per field. The setters share no state and can run in any order. Each one overwrites the
 * field it targets, so calling a setter twice leaves the last value in place. @JvmStatic exposes
 * them as plain static methods to Java callers.
 */
package com.calnono.one.torladex.ui.feature.talvador

import app.protection.Marker

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands

import navigator.FinancialHealthNavigator

import core.CoreConfig
import financialconfig.TorlaDexConfig
import app.store.Store
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The class itself holds no state. All of its work is in the companion, whose methods take the
 * target fragment as their first argument.
 */
class TorlaDexTalvadorFragmentInjector : Marker<TorlaDexTalvadorFragment> {

    companion object {

        @JvmStatic
        fun injectImageManager(instance: TorlaDexTalvadorFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager

        }

        @JvmStatic
        fun injectToolbarManager(instance: TorlaDexTalvadorFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager

        }

        @JvmStatic
        fun injectViewModelFactory(instance: TorlaDexTalvadorFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory

        }

        @JvmStatic
        fun injectLoadingManager(instance: TorlaDexTalvadorFragment, loadingManager: LoadingFragmentManager) {
            instance.loadingManager = loadingManager

        }

        @JvmStatic
        fun injectViewHelper(instance: TorlaDexTalvadorFragment, viewHelper: TorlaDexTalvadorViewHelper) {
            instance.viewHelper = viewHelper

        }

        /**
         * The dependency is typed Store and is stored in the fragment's sharedData field, so the
         * parameter name, the type and the field name all differ.
         */
        @JvmStatic
        fun injectSharedData(instance: TorlaDexTalvadorFragment, sharedDataInterface: Store) {
            instance.sharedData = sharedDataInterface

        }

        @JvmStatic
        fun injectStringLoader(instance: TorlaDexTalvadorFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader

        }

        /**
         * A SettingsStore goes into the field named staticAppConfig.
         */
        @JvmStatic
        fun injectStaticAppConfig(instance: TorlaDexTalvadorFragment, staticAppConfig: SettingsStore) {
            instance.staticAppConfig = staticAppConfig

        }

        @JvmStatic
        fun injectCoreConfig(instance: TorlaDexTalvadorFragment, coreConfig: CoreConfig) {
            instance.coreConfig = coreConfig

        }

        @JvmStatic
        fun injectTimeManager(instance: TorlaDexTalvadorFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager

        }

        @JvmStatic
        fun injectGlobalNavigator(instance: TorlaDexTalvadorFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator

        }

        /**
         * The FinancialHealthNavigator is stored as torlaDexNavigator, separate from the
         * NavigationCommands set by injectGlobalNavigator, so the fragment ends up holding two
         * navigators.
         */
        @JvmStatic
        fun injectTorlaDexNavigator(instance: TorlaDexTalvadorFragment, torlaDexNavigator: FinancialHealthNavigator) {
            instance.torlaDexNavigator = torlaDexNavigator

        }

        @JvmStatic
        fun injectTorlaDexConfig(instance: TorlaDexTalvadorFragment, torlaDexConfig: TorlaDexConfig) {
            instance.torlaDexConfig = torlaDexConfig

        }
    }
}
