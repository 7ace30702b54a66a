/*
 * Writes each dependency of GarvoVanMerchantDetailFragment into an existing fragment instance,
 * under the Dagger MembersInjector type for that fragment, with one static helper per dependency.
 * Every helper takes the fragment and a single value. It then either assigns a public property or
 * passes the value to a setter on the fragment, so the fragment holds the reference afterwards.
 * The companion object keeps no state, and no helper calls another.
 */
package com.calnono.one.garvovan.ui.feature.detail

import annotations.MethodMarker as c_2
import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import app.config.SettingsStore
import app.images.CardImageProvider
import garvovan.navigation.GarvoVanRouter
import help.periodicity.HelpPeriodicityNavigator
import help.periodicity.PeriodicityProvider
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.store.Store
import app.viewmodel2.ViewModelFactory

@Suppress("unused")
class GarvoVanMerchantDetailFragmentMembersInjector :
    b_2<GarvoVanMerchantDetailFragment> {
    companion object {
        @JvmStatic
        @c_2
        fun injectDecorator(
            instance: GarvoVanMerchantDetailFragment,
            garvoVanDecorator: PeriodicityProvider,
        ) {
            // The PeriodicityProvider reaches the fragment through setAnalyticsTracker, so that
            // setter, not a property, decides where the value is kept.
            instance.setAnalyticsTracker(garvoVanDecorator)
        }

        @JvmStatic
        @c_2
        fun injectNavigator(
            instance: GarvoVanMerchantDetailFragment,
            garvoVanNavigator: GarvoVanRouter,
        ) {
            // The GarvoVanRouter is handed to setPresenter; read that setter, not this parameter
            // name, to see how the fragment uses it.
            instance.setPresenter(garvoVanNavigator)
        }

        @JvmStatic
        @c_2
        fun injectErrorHandler(
            instance: GarvoVanMerchantDetailFragment,
            errorHandler: ErrorHandler,
        ) {
            // This is a direct property write, so the fragment's errorHandler must be a publicly
            // settable property typed as GlobalErrorHandler.
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @c_2
        fun injectGlobalNavigator(
            instance: GarvoVanMerchantDetailFragment,
            globalNavigator: NavigationCommands,
        ) {
            // The NavigationCommands value is stored in the fragment's navigator property, whose
            // name differs from the parameter's.
            instance.navigator = globalNavigator
        }

        @JvmStatic
        @c_2
        fun injectImageManager(
            instance: GarvoVanMerchantDetailFragment,
            imageManager: ImageManager,
        ) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @c_2
        fun injectOptionDecorator(
            instance: GarvoVanMerchantDetailFragment,
            optionDecorator: HelpPeriodicityNavigator,
        ) {
            // The HelpPeriodicityNavigator goes in through setAnalyticsManager.
            instance.setAnalyticsManager(optionDecorator)
        }

        @JvmStatic
        @c_2
        fun injectProductLogoProvider(
            instance: GarvoVanMerchantDetailFragment,
            productLogoProvider: CardImageProvider,
        ) {
            // The CardImageProvider goes in through setDataProvider.
            instance.setDataProvider(productLogoProvider)
        }

        @JvmStatic
        @c_2
        fun injectGartaZaNavigator(
            instance: GarvoVanMerchantDetailFragment,
            gartaZaNavigator: GartaZaHandler,
        ) {
            // The GartaZaHandler is stored as offerNavigator.
            instance.offerNavigator = gartaZaNavigator
        }

        @JvmStatic
        @c_2
        fun injectShareableManager(
            instance: GarvoVanMerchantDetailFragment,
            shareableManager: ShareableManager,
        ) {
            instance.shareManager = shareableManager
        }

        @JvmStatic
        @c_2
        fun injectSharedDataInterface(
            instance: GarvoVanMerchantDetailFragment,
            sharedDataInterface: Store,
        ) {
            instance.setStateStore(sharedDataInterface)
        }

        @JvmStatic
        @c_2
        fun injectStaticAppConfig(
            instance: GarvoVanMerchantDetailFragment,
            staticAppConfig: SettingsStore,
        ) {
            // The SettingsStore goes in through setFeatureToggle.
            instance.setFeatureToggle(staticAppConfig)
        }

        @JvmStatic
        @c_2
        fun injectStringLoader(
            instance: GarvoVanMerchantDetailFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.setStringProvider(stringLoader)
        }

        @JvmStatic
        @c_2
        fun injectTimeManager(
            instance: GarvoVanMerchantDetailFragment,
            timeManager: TimeManager,
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @c_2
        fun injectToolbarManager(
            instance: GarvoVanMerchantDetailFragment,
            toolbarManager: OneTopBarManager,
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @c_2
        fun injectTrackerManager(
            instance: GarvoVanMerchantDetailFragment,
            trackerManager: AnalyticsTracker,
        ) {
            // The AnalyticsTracker goes in through setResourceProvider, so renaming or retyping
            // that setter breaks this helper at compile time.
            instance.setResourceProvider(trackerManager)
        }

        @JvmStatic
        @c_2
        fun injectViewModelFactory(
            instance: GarvoVanMerchantDetailFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            // This is a plain property assignment, like errorHandler, timeManager and
            // topBarManager; calling the helper again replaces the earlier value.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
