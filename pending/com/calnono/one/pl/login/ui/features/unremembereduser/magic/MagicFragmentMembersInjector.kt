/*
 * Writes dependencies into a BaseMagicFragment's fields through static setters, one per
 * dependency. Each setter takes the fragment and a value and assigns that value to a single
 * property, with no checks and no return value. The setters share no state, so they can run in any
 * order. Calling one twice for the same fragment leaves the later value in place.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import dagger.MembersInjector
import app.login.flow.LoginFragmentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Holds no state of its own. All of its work is done by the companion's setters, which write into
 * whatever fragment instance is passed to them.
 */
internal class MagicFragmentMembersInjector : MembersInjector<BaseMagicFragment> {

    companion object {

        @JvmStatic
        fun injectTrackerManager(instance: BaseMagicFragment, trackerManager: AnalyticsTracker) {
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: BaseMagicFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectImageManager(instance: BaseMagicFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BaseMagicFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectExternalNavigator(instance: BaseMagicFragment, externalNavigator: NavigationCommands) {
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(instance: BaseMagicFragment, internalNavigator: LoginFragmentNavigator) {
            // The login navigator goes into sheetNavigator, a field separate from the navigator
            // field that injectExternalNavigator sets.
            instance.sheetNavigator = internalNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: BaseMagicFragment, viewModelFactory: ViewModelFactory) {
            instance.resourceProvider = viewModelFactory
        }

        @JvmStatic
        fun injectCoreConfig(instance: BaseMagicFragment, coreConfig: CurrencyFormatOptions) {
            instance.flowCoordinator = coreConfig
        }

        @JvmStatic
        fun injectStringLoader(instance: BaseMagicFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: BaseMagicFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

    }

}
