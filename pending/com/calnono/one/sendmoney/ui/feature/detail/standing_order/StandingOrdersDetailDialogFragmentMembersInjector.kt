/*
 * Hands each dependency of StandingOrdersDetailDialogFragment to the fragment by plain property
 * assignment. Each static helper takes the fragment and one value and writes that value into one
 * matching property. The helpers do not depend on each other and can run in any order. Calling a
 * helper again replaces the value written before.
 */
package com.calnono.one.sendmoney.ui.feature.detail.standing_order

import analytics2.AnalyticsTracker
import dagger.MembersInjector
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import currency.format.CurrencyFormatOptions
import ui.fragment.FragmentCallback

/**
 * The type argument ties this injector to StandingOrdersDetailDialogFragment, so only that
 * fragment's properties are written here.
 */
class StandingOrdersDetailDialogFragmentMembersInjector : MembersInjector<StandingOrdersDetailDialogFragment> {

    companion object {
        @JvmStatic
        fun injectCoreConfig(instance: StandingOrdersDetailDialogFragment, coreConfig: CurrencyFormatOptions) {
            // A property named coreConfig receives a CurrencyFormatOptions; keep this pairing if
            // either side is renamed.
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        fun injectErrorHandler(instance: StandingOrdersDetailDialogFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectImageManager(instance: StandingOrdersDetailDialogFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectInternalNavigator(instance: StandingOrdersDetailDialogFragment, internalNavigator: FragmentCallback) {
            // The property internalNavigator is typed by the code as a FragmentCallback.
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: StandingOrdersDetailDialogFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectShareableManager(instance: StandingOrdersDetailDialogFragment, shareableManager: ShareableManager) {
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: StandingOrdersDetailDialogFragment, sharedDataInterface: Store) {
            // The property sharedDataInterface receives a Store, not an interface of its own.
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(instance: StandingOrdersDetailDialogFragment, stringLoader: LocalizedStrings) {
            // stringLoader holds the LocalizedStrings instance the fragment is given.
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: StandingOrdersDetailDialogFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: StandingOrdersDetailDialogFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: StandingOrdersDetailDialogFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: StandingOrdersDetailDialogFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
