/*
 * Sets a GlobalSearchFragment's collaborators through static setters, each assigning its argument
 * to one fragment property. Several targets differ from the parameter name: the intent manager
 * goes to stringsProvider, the legacy config to themeProvider, the navigation finder to
 * featureFlags, the GartaZa navigator to router and the tracker manager to analyticsTracker.
 */
package com.calnono.one.globalsearch.ui.features

import app.intent.IntentNavigator
import app.navigation23.NavigationResolver
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import injection2.Marker2
import currency.format.LegacyConfig

/**
 * Has no instance members, so callers use the companion's setters directly.
 */
class GlobalSearchFragmentMembersInjector : Marker2<GlobalSearchFragment> {

    companion object {

        @JvmStatic
        fun injectGlobalNavigator(
            instance: GlobalSearchFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectImageManager(
            instance: GlobalSearchFragment,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectIntentManager(
            instance: GlobalSearchFragment,
            intentManager: IntentNavigator
        ) {
            // Renaming or retyping fragment fields must keep this pairing: the IntentNavigator is
            // stored in stringsProvider.
            instance.stringsProvider = intentManager
        }

        @JvmStatic
        fun injectLegacyConfig(
            instance: GlobalSearchFragment,
            legacyConfig: LegacyConfig
        ) {
            instance.themeProvider = legacyConfig
        }

        @JvmStatic
        fun injectLoadingViewModelManager(
            instance: GlobalSearchFragment,
            loadingViewModelManager: LoadingViewModelManager
        ) {
            instance.loadingViewModelManager = loadingViewModelManager
        }

        @JvmStatic
        fun injectNavigationFinder(
            instance: GlobalSearchFragment,
            navigationFinder: NavigationResolver
        ) {
            // The NavigationResolver is stored in the field named featureFlags.
            instance.featureFlags = navigationFinder
        }

        @JvmStatic
        fun injectGartaZaNavigator(
            instance: GlobalSearchFragment,
            gartaZaNavigator: GartaZaHandler
        ) {
            instance.router = gartaZaNavigator
        }

        @JvmStatic
        fun injectStringLoader(
            instance: GlobalSearchFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: GlobalSearchFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: GlobalSearchFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
