/*
 * Assigns ten dependencies to an existing GarviRaFragment, one static setter per field: tracker,
 * currency options, error handler, loading manager, shared Store, feature flags, strings, time
 * manager, toolbar manager and ViewModelFactory. Each setter only writes its own field, so the
 * calls are independent of one another's order, and a repeated call replaces the earlier value.
 * The parameters are non-null Kotlin types, so a Java caller passing null fails the parameter
 * check before the field is written.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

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

// Field injection for GarviRaFragment.
class GarviRaFragmentInjector : dagger.MembersInjector<GarviRaFragment> {
    companion object {
        @JvmStatic
        fun injectCardsTracker(instance: GarviRaFragment, cardsTracker: CardsTracker) {
            instance.cardsTracker = cardsTracker
        }

        @JvmStatic
        fun injectCoreConfig(instance: GarviRaFragment, coreConfig: CurrencyFormatOptions) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        fun injectErrorHandler(instance: GarviRaFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectLoadingManager(instance: GarviRaFragment, loadingManager: LoadingFragmentManager) {
            instance.loadingManager = loadingManager
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: GarviRaFragment, sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectStaticFeatureFlags(instance: GarviRaFragment, staticFeatureFlags: FeatureFlagReader) {
            instance.staticFeatureFlags = staticFeatureFlags
        }

        @JvmStatic
        fun injectStringLoader(instance: GarviRaFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: GarviRaFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: GarviRaFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * app.viewmodel2.ViewModelFactory is a different type from the dagger.internal.Factory
         * classes in this package, such as GarviRaViewModelFactory.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: GarviRaFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
