/*
 * Turns an AllShortcutsDependencies implementation and its fragment into the
 * AllShortcutsViewActionModel of callbacks that the all-shortcuts screen uses. createCallbacks
 * wires each callback to a private helper. The helpers read flags from decorator, strings from
 * stringLoader and images from imageManager, or pass search text to viewModel, while navigation
 * callbacks go to the fragment. The lambdas capture dependencies and fragment and run the helper
 * on each call, so flags are read fresh each time rather than once at creation. Item building goes
 * through the implementer's createShortcutItem, and buildShortcutItem offers one way to implement
 * it.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts

import allshortcuts.AllShortcutsViewActionModel
import androidx.fragment.app.Fragment
import com.calnono.one.allshortcuts.domain.tracker.AllShortcutsTrackerTag.AllShortcuts
import com.calnono.one.allshortcuts.ui.features.AllShortcutsContainerViewModel
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.presentation.manager.image.ImageManager
import app.navigation7.NavigationOptions
import models.ShortcutItemModel
import app.navigation8.RtoOfferNavigation
import offers.isOfferNavigation
import app.shortcuts.options.AllShortcutsOptions
import rallatix.navigation.NavigationSection
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker

/**
 * Implementers supply the collaborators that ShortcutsCallbackFactory reads, and
 * createShortcutItem is what the buildShortcutItem callback ends up calling.
 */
interface AllShortcutsDependencies {

    val containerViewModel: AllShortcutsContainerViewModel
    val imageManager: ImageManager
    val stringLoader: LocalizedStrings
    val viewModel: AllShortcutsViewModel
    val decorator: NavigationOptions
    val trackerManager: AnalyticsTracker
    fun createShortcutItem(option: NavigationOption, index: Int, onClick: () -> Unit): ShortcutItemModel.AllShortcutsItemModel

    object ShortcutsCallbackFactory {
        /**
         * The fragment must be an AllShortcutsFragment. The openOffer, onShortcutSelected and
         * loadAllFavorites callbacks cast it and throw ClassCastException otherwise, but only when
         * they are invoked, not while the model is built.
         */
        fun createCallbacks(dependencies: AllShortcutsDependencies, fragment: Fragment) = AllShortcutsViewActionModel(
            isSearchEnabled = { isSearchEnabled(dependencies) },
            isFirstLoad = { isFirstLoad(dependencies) },
            shouldShowBanner = { shouldShowBanner(dependencies) },
            getResString = { resId -> getResString(dependencies, resId) },
            loadImageUrl = { url -> loadImage(dependencies, url) },
            onSearchQueryChanged = { query, previousQuery -> handleSearch(dependencies, query, previousQuery) },
            groupShortcutsForUi = { categorizedOptions -> groupShortcutsForUi(dependencies, categorizedOptions) },
            isSearching = { isSearching(dependencies) },
            loadAllFavorites = { reloadShortcuts(fragment) },
            clearSearchQuery = { clearSearchQuery(dependencies) },
            openOffer = { key, location -> openGartaZa(fragment, key, location) },
            onShortcutSelected = { option -> openShortcut(fragment, option) },
            buildShortcutItem = { option, index, onClick ->
                delegateShortcutItem(dependencies, option, index, onClick)
            }
        )

        /**
         * The search, first-load and banner flags map to the decorator's isSelected, isEnabled and
         * isVisible respectively, so keep these pairings when changing NavigationOptions.
         */
        private fun isSearchEnabled(dependencies: AllShortcutsDependencies) = dependencies.decorator.isSelected

        private fun isFirstLoad(dependencies: AllShortcutsDependencies) = dependencies.decorator.isEnabled

        private fun openGartaZa(fragment: Fragment, key: String, gartaZaLocation: GartaZaLocation) {
            (fragment as AllShortcutsFragment).openOffer(key, gartaZaLocation)
        }

        private fun openShortcut(fragment: Fragment, option: NavigationOption) {
            (fragment as AllShortcutsFragment).onShortcutSelected(option)
        }

        /**
         * The loadAllFavorites callback lands here and opens the favourites editor on the
         * fragment.
         */
        private fun reloadShortcuts(fragment: Fragment) {
            (fragment as AllShortcutsFragment).openFavouritesEditor()
        }

        private fun clearSearchQuery(dependencies: AllShortcutsDependencies) {
            // Clears the query directly through the view model, so unlike a typed query it skips
            // the change check and sends no SEARCH tracking event.
            dependencies.viewModel.search("")
        }

        private fun delegateShortcutItem(
            dependencies: AllShortcutsDependencies,
            option: NavigationOption,
            index: Int,
            onClick: () -> Unit
        ): ShortcutItemModel.AllShortcutsItemModel {
            // Goes through the interface method rather than this object's buildShortcutItem, so
            // each implementer decides how items are built.
            return dependencies.createShortcutItem(option, index, onClick)
        }

        private fun shouldShowBanner(dependencies: AllShortcutsDependencies) = dependencies.decorator.isVisible

        /**
         * Whatever getString returns is converted with toString, so the callback always yields a
         * String.
         */
        private fun getResString(dependencies: AllShortcutsDependencies, resId: Int): String = dependencies.stringLoader.getString(resId).toString()

        /**
         * Paths are resolved as relative URLs, and the resolved value is handed back untyped as
         * Any.
         */
        private fun loadImage(dependencies: AllShortcutsDependencies, path: String): Any = dependencies.imageManager.resolveResImage(path, ImageManager.ResType.URL_RELATIVE)

        private fun handleSearch(dependencies: AllShortcutsDependencies, query: String, previousQuery: String) {
            onSearchQueryChanged(dependencies, query, previousQuery)
        }

        private fun onSearchQueryChanged(
            dependencies: AllShortcutsDependencies,
            query: String,
            currentQuery: String
        ) {
            // Tracks and searches only when the text changed. Query "abc" against previous "ab"
            // sends one SEARCH event and then calls search("abc"), while "ab" against "ab" does
            // nothing.
            if (query != currentQuery) {
                dependencies.trackerManager.trackEvent(
                    screenID = AllShortcuts.ALL_SHORTCUTS.screenName,
                    eventID = AllShortcuts.Event.SEARCH.eventName,
                    additionalParam = mapOf(
                        "event_label" to "search shortcuts"
                    )
                )
                dependencies.viewModel.search(query)
            }
        }

        private fun groupShortcutsForUi(
            dependencies: AllShortcutsDependencies,
            categorizedOptions: AllShortcutsOptions
        ): Map<String, List<com.calnono.one.domain.common.navigation.NavigationOption>> = groupShortcutsByKey(dependencies, categorizedOptions)

        private fun groupShortcutsByKey(
            dependencies: AllShortcutsDependencies,
            categorizedOptions: AllShortcutsOptions
        ): Map<String, List<com.calnono.one.domain.common.navigation.NavigationOption>> {
            // mapValues with an identity lambda copies the section map into a new map in the same
            // order, holding the same list instances.
            val aux: Map<NavigationSection, List<com.calnono.one.domain.common.navigation.NavigationOption>> = categorizedOptions.options.mapValues { it.value }
            // mapKeys replaces each section with its localized category title and keeps the source
            // order. If two sections yield the same title, the later section's list overwrites the
            // earlier one.
            return aux.mapKeys { entry ->
                dependencies.decorator.categoryTitle(dependencies.stringLoader, entry.key)
            }
        }

        /**
         * Whether a search is in progress is answered by the view model's hasExternalShortcuts.
         */
        private fun isSearching(dependencies: AllShortcutsDependencies) = dependencies.viewModel.hasExternalShortcuts()

        /**
         * Looks up the offer for option twice, once for offerConfig and once for isRTO, which
         * receives the config's offer or null when no config exists. isRtoNavigation is only a
         * type check on option.navigation, and the click callback ignores its Int argument and
         * calls onClick.
         */
        fun buildShortcutItem(
            dependencies: AllShortcutsDependencies,
            option: NavigationOption,
            index: Int,
            onClick: () -> Unit
        ): ShortcutItemModel.AllShortcutsItemModel = ShortcutItemModel.AllShortcutsItemModel(
            offerConfig = dependencies.containerViewModel.getOfferForNavigation(navigationOption = option),
            isRTO = option.navigation.isOfferNavigation(dependencies.containerViewModel.getOfferForNavigation(navigationOption = option)?.offer),
            isRtoNavigation = option.navigation is RtoOfferNavigation,
            navigationOption = option,
            commonOptionView = dependencies.decorator.createCommonOptionView(option),
            index = index,
            onItemClick = { _: Int -> onClick() }
        )
    }
}
