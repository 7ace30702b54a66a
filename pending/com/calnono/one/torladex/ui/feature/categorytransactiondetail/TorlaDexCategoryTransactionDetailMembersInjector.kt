/*
 * Supplies each dependency of TorlaDexCategoryTransactionDetailFragment through its own static
 * method, which assigns the given value to the fragment property of the same name. The methods
 * share no state and do not call each other, so they may run in any order. Only the properties
 * whose methods have been called receive values.
 */
package com.calnono.one.torladex.ui.feature.categorytransactiondetail

import annotations.MethodMarker
import app.config.SettingsStore
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import currency.format.CurrencyFormatOptions
import app.feature.common.MaskingFormatter
import app.feature.common.ShortcutNavigator
import torladex.talvador.TalvadorConfig
import injection.InstanceInjector
import deeplink.torladex.TorlaDexNavigator
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.viewmodel2.ViewModelFactory

/**
 * All setters live in the companion object, so calling one needs no injector instance.
 */
class TorlaDexCategoryTransactionDetailMembersInjector : InstanceInjector<TorlaDexCategoryTransactionDetailFragment> {
    companion object {
        /**
         * Each inject method overwrites its property, so a second call for the same field keeps
         * only the later value. The non-null parameter types mean a Java caller passing null fails
         * at the call instead of storing null.
         */
        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(instance: TorlaDexCategoryTransactionDetailFragment, coreConfig: CurrencyFormatOptions) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectTorlaDexConfig(instance: TorlaDexCategoryTransactionDetailFragment, torlaDexConfig: TalvadorConfig) {
            instance.torlaDexConfig = torlaDexConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectTorlaDexNavigator(instance: TorlaDexCategoryTransactionDetailFragment, torlaDexNavigator: TorlaDexNavigator) {
            instance.torlaDexNavigator = torlaDexNavigator
        }

        /**
         * The value stored under torlaDexProductDecorator is a MaskingFormatter, so the fragment
         * property must accept that type.
         */
        @JvmStatic
        @MethodMarker
        fun injectTorlaDexProductDecorator(instance: TorlaDexCategoryTransactionDetailFragment, torlaDexProductDecorator: MaskingFormatter) {
            instance.torlaDexProductDecorator = torlaDexProductDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: TorlaDexCategoryTransactionDetailFragment, globalNavigator: GlobalNavigator) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: TorlaDexCategoryTransactionDetailFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        /**
         * optionDecorator is likewise filled with a ShortcutNavigator.
         */
        @JvmStatic
        @MethodMarker
        fun injectOptionDecorator(instance: TorlaDexCategoryTransactionDetailFragment, optionDecorator: ShortcutNavigator) {
            instance.optionDecorator = optionDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectShareableManager(instance: TorlaDexCategoryTransactionDetailFragment, shareableManager: ShareableManager) {
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStaticAppConfig(instance: TorlaDexCategoryTransactionDetailFragment, staticAppConfig: SettingsStore) {
            instance.staticAppConfig = staticAppConfig
        }

        /**
         * The property named stringLoader is filled with a LocalizedStrings instance.
         */
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TorlaDexCategoryTransactionDetailFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: TorlaDexCategoryTransactionDetailFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: TorlaDexCategoryTransactionDetailFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * CategoryTransactionDetailPresenter is used here without an import, so it belongs to this
         * same package.
         */
        @JvmStatic
        @MethodMarker
        fun injectViewHelper(instance: TorlaDexCategoryTransactionDetailFragment, viewHelper: CategoryTransactionDetailPresenter) {
            instance.viewHelper = viewHelper
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TorlaDexCategoryTransactionDetailFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
