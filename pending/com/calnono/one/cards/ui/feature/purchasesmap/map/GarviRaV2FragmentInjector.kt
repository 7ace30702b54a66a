/*
 * Performs field injection into a GarviRaV2Fragment that already exists. Nothing is constructed
 * here: each static method takes the fragment plus one dependency and stores that dependency in a
 * field. The fragment therefore receives these values only after it has been created, from whoever
 * calls the setters.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import garvira.GarviRaRouter
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import currency.format.CurrencyFormatOptions
import app.featureflag.FeatureFlagReader
import app.resources5.LocalizedStrings
import app.store.Store
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

// Field injection for GarviRaV2Fragment.
class GarviRaV2FragmentInjector : dagger.MembersInjector<GarviRaV2Fragment> {
    /**
     * These are the ten setters of GarviRaFragmentInjector plus the navigator. Each
     * assigns one non-null dependency to an existing fragment and overwrites any earlier value.
     * The calls do not depend on each other's order.
     */
    companion object {
        @JvmStatic
        fun injectGarviRaNavigator(
            instance: GarviRaV2Fragment,
            garviRaNavigator: GarviRaRouter
        ) {
            // This fragment and the list fragment both take a GarviRaRouter, each through
            // its own injector.
            instance.garviRaNavigator = garviRaNavigator
        }

        @JvmStatic
        fun injectCardsTracker(instance: GarviRaV2Fragment, cardsTracker: CardsTracker) {
            instance.cardsTracker = cardsTracker
        }

        /**
         * CurrencyFormatOptions is the same type that GarviRaListViewModel gets from its factory's
         * provider, while GarviRaDetailBottomSheet receives it into a field named analytics.
         */
        @JvmStatic
        fun injectCoreConfig(instance: GarviRaV2Fragment, coreConfig: CurrencyFormatOptions) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        fun injectErrorHandler(instance: GarviRaV2Fragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectLoadingManager(instance: GarviRaV2Fragment, loadingManager: LoadingFragmentManager) {
            instance.loadingManager = loadingManager
        }

        /**
         * The Store goes into sharedDataInterface here. The ViewModel factories in this package
         * also take a Store through a provider, and the detail bottom sheet keeps it in a field
         * named store.
         */
        @JvmStatic
        fun injectSharedDataInterface(instance: GarviRaV2Fragment, sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }

        /**
         * Unlike the list fragment, this fragment and GarviRaFragment both receive a
         * FeatureFlagReader.
         */
        @JvmStatic
        fun injectStaticFeatureFlags(instance: GarviRaV2Fragment, staticFeatureFlags: FeatureFlagReader) {
            instance.staticFeatureFlags = staticFeatureFlags
        }

        @JvmStatic
        fun injectStringLoader(instance: GarviRaV2Fragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: GarviRaV2Fragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: GarviRaV2Fragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * This ViewModelFactory comes from app.viewmodel2 and is not one of the
         * dagger.internal.Factory classes in this package.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: GarviRaV2Fragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
