/*
 * Builds the full shortcut list by placing the favourites first and then adding each option group
 * from the categories provider. Options for the business section are removed when the
 * configuration flag is off. Options that share a navigation name are removed, keeping the
 * earliest one. The ordered result is handed to the options mapper, which splits it into sections.
 */
package com.calnono.one.pl.allshortcuts.domain.usecase

import app.config.SettingsStore
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.squareup.anvil.annotations.ContributesBinding
import navigation3.FavouritesMapper
import navigation3.NavigationOptionsMapper
import app.shortcuts.options.AllShortcutsOptions
import app.shortcuts.options.ShortcutCategories

@ContributesBinding(injection.config.AppScope::class, replaces = [FavouritesMapper.FavouritesMapperImpl::class])
@injection.config.AppScope
class ShortcutProcessor(
    private val shortcutCategorize: NavigationOptionsMapper,
    private val provider: ShortcutCategories,
    private val staticAppConfig: SettingsStore
) : FavouritesMapper {
    /**
     * union keeps the order of first appearance and drops only equal elements. The later
     * distinctBy also drops unequal options that share a navigation name, keeping the earlier one,
     * so a favourite always wins over a group entry. Favourites stay at the front, where a mapper
     * such as ShortcutCategorizer takes the first three as the main section.
     */
    override fun mapFavourites(favourites: List<NavigationOption>): AllShortcutsOptions {
        val shortcuts = favourites
            .union(provider.baseOptions()) // filter to avoid duplicates
            .union(provider.extraOptions())
            .union(provider.featuredOptions())
            .union(provider.productOptions())
            .union(provider.serviceOptions())
            .union(provider.otherOptions()).toMutableList()

        // This is read on every call, so a change to the flag takes effect the next time the list
        // is built.
        if (!staticAppConfig.getBoolean("enabledMyBusiness")) {
            shortcuts.removeAll(::isMyBusinessOption)
        }

        return shortcutCategorize.mapOptions(shortcuts.distinctBy { it.navigation.navigationName })
    }

    private fun isMyBusinessOption(option: NavigationOption) = option.navigation == MyBusinessNavigation.MY_BUSINESS
}
