/*
 * Stores dependencies into an already-built GlobalSearchPresenter from outside its constructor.
 * The class declares itself a Marker2 for that presenter and keeps no state of its own. Its
 * companion holds only static helpers, and each one takes the presenter and a single value and
 * writes that value into one property. No helper reads, checks or combines values, so the helpers
 * can run in any order, and calling one twice keeps only the last value. The presenter must exist
 * before any helper runs, and this class sets no property that no helper is called for.
 */
package es.landatec.apps.mobile.features.garvalix.global_search

import annotations.MethodMarker
import app.config.SettingsStore
import app.intent.IntentNavigator
import app.navigation.binding.NavigationDecorators
import app.navigation.deeplink2.DeepLinkNavigationResolver
import app.navigation23.NavigationResolver
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaNavigator
import currency.format.LegacyConfig
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchContainerNavigator
import injection2.Marker2

/**
 * Holds no fields or instance methods, so an instance carries nothing beyond its Marker2 type.
 */
internal class ScreenSharingComponent : Marker2<GlobalSearchPresenter> {

    // Each injector assigns one dependency to the presenter's matching property.
    companion object {

        @JvmStatic
        @MethodMarker
        fun injectLegacyConfig(
            instance: GlobalSearchPresenter,
            legacyConfig: LegacyConfig,
        ) {
            instance.legacyConfig = legacyConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalSearchNavigator(
            instance: GlobalSearchPresenter,
            globalSearchNavigator: GlobalSearchContainerNavigator,
        ) {
            instance.globalSearchNavigator = globalSearchNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectGartaZaNavigator(
            instance: GlobalSearchPresenter,
            gartaZaNavigator: GartaZaNavigator,
        ) {
            instance.gartaZaNavigator = gartaZaNavigator
        }

        /**
         * The helper name says StaticAppConfig, but it takes a SettingsStore and writes it to
         * staticAppConf.
         */
        @JvmStatic
        @MethodMarker
        fun injectStaticAppConfig(
            instance: GlobalSearchPresenter,
            staticAppConf: SettingsStore,
        ) {
            instance.staticAppConf = staticAppConf
        }

        @JvmStatic
        @MethodMarker
        fun injectIntentManager(
            instance: GlobalSearchPresenter,
            intentManager: IntentNavigator,
        ) {
            instance.intentManager = intentManager
        }

        /**
         * The NavigationDecorators value goes into the property named optionDecoratorProvider.
         */
        @JvmStatic
        @MethodMarker
        fun injectOptionDecoratorProvider(
            instance: GlobalSearchPresenter,
            optionDecoratorProvider: NavigationDecorators,
        ) {
            instance.optionDecoratorProvider = optionDecoratorProvider
        }

        /**
         * The property deepLinkIntentParser receives a DeepLinkNavigationResolver.
         */
        @JvmStatic
        @MethodMarker
        fun injectDeepLinkIntentParser(
            instance: GlobalSearchPresenter,
            deepLinkIntentParser: DeepLinkNavigationResolver,
        ) {
            instance.deepLinkIntentParser = deepLinkIntentParser
        }

        /**
         * The presenter holds globalNavigator and gartaZaNavigator as two separate properties of
         * different types, and each helper sets only its own.
         */
        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: GlobalSearchPresenter,
            globalNavigator: NavigationCommands,
        ) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectNavigationFinder(
            instance: GlobalSearchPresenter,
            navigationFinder: NavigationResolver,
        ) {
            instance.navigationFinder = navigationFinder
        }
    }
}
