/*
 * Field injection for the unaccounted-detail fragment: each companion method takes the fragment
 * and one dependency and assigns it to the matching property, with no checks and no return value.
 * The methods share no state and need no call order. Calling one twice keeps the last value. Some
 * parameter types differ from their property names, so match on the property being set, not on the
 * method name.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import config.CoreConfig
import app.debounce.Decorator
import excel.OneExcelManager
import healthconfig.FinancialHealthConfig
import deeplink.torladex.TorlaDexNavigator
import app.resources5.LocalizedStrings as StringLoader
import productlogo.ProductLogoProvider
import share.ShareableManager
import com.dorrebex.android.actions.SharedDataInterface
import app.viewmodel2.ViewModelFactory

/**
 * Implements dagger's MembersInjector for the fragment; all the assignments happen in the static
 * helpers below.
 */
class TorlaDexUnaccountedDetailFragmentMembersInjector : b_2<TorlaDexUnaccountedDetailFragment> {
    companion object {
        @JvmStatic
        fun injectCoreConfig(instance: TorlaDexUnaccountedDetailFragment, coreConfig: CoreConfig) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        fun injectDecorator(instance: TorlaDexUnaccountedDetailFragment, decorator: Decorator) {
            instance.decorator = decorator
        }

        @JvmStatic
        fun injectErrorHandler(instance: TorlaDexUnaccountedDetailFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        /**
         * The FinancialHealthConfig value lands in the property named torlaDexConfig.
         */
        @JvmStatic
        fun injectTorlaDexConfig(
            instance: TorlaDexUnaccountedDetailFragment,
            torlaDexConfig: FinancialHealthConfig
        ) {
            instance.torlaDexConfig = torlaDexConfig
        }

        @JvmStatic
        fun injectTorlaDexNavigator(
            instance: TorlaDexUnaccountedDetailFragment,
            torlaDexNavigator: TorlaDexNavigator
        ) {
            instance.torlaDexNavigator = torlaDexNavigator
        }

        /**
         * Despite the method name, the NavigationCommands value is stored in globalNavigator.
         */
        @JvmStatic
        fun injectNavigation(instance: TorlaDexUnaccountedDetailFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectImageManager(instance: TorlaDexUnaccountedDetailFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: TorlaDexUnaccountedDetailFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectOneExcelManager(instance: TorlaDexUnaccountedDetailFragment, oneExcelManager: OneExcelManager) {
            instance.oneExcelManager = oneExcelManager
        }

        @JvmStatic
        fun injectProductLogoProvider(
            instance: TorlaDexUnaccountedDetailFragment,
            productLogoProvider: ProductLogoProvider
        ) {
            instance.productLogoProvider = productLogoProvider
        }

        @JvmStatic
        fun injectShareableManager(
            instance: TorlaDexUnaccountedDetailFragment,
            shareableManager: ShareableManager
        ) {
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        fun injectSharedDataInterface(
            instance: TorlaDexUnaccountedDetailFragment,
            sharedDataInterface: SharedDataInterface
        ) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(instance: TorlaDexUnaccountedDetailFragment, stringLoader: StringLoader) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: TorlaDexUnaccountedDetailFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        /**
         * The OneTopBarManager value goes into the property named toolbarManager.
         */
        @JvmStatic
        fun injectTopBarManager(instance: TorlaDexUnaccountedDetailFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * UnaccountedDetailViewHelper belongs to this package, and its factory builds a fresh
         * instance on every get.
         */
        @JvmStatic
        fun injectViewHelper(instance: TorlaDexUnaccountedDetailFragment, viewHelper: UnaccountedDetailViewHelper) {
            instance.viewHelper = viewHelper
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: TorlaDexUnaccountedDetailFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
