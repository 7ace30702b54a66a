/*
 * Builds the categorized shortcut options for the all-shortcuts screen and emits them once per
 * collection of a cold flow. When the navigation provider exposes a non-empty section map, the
 * sections are grouped by name, with a main section capped at three options. Otherwise the saved
 * shortcuts, or the available settings options when those don't resolve, go to the favourites
 * mapper, which builds the categories. The provider and the preferences repository are read each
 * time the flow is collected, not when the use case is created.
 */
package com.calnono.one.pl.allshortcuts.domain.usecase

import com.calnono.one.allshortcuts.domain.navigation.usecase.GetShortcutsCategorizedUseCase
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.squareup.anvil.annotations.ContributesBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.navigation17.NavigationOptionsProviderImpl
import navigation3.FavouritesMapper
import app.shortcuts.options.AllShortcutsOptions
import app.shortcuts.options.ShortcutOptionType
import globalposition.alerts.GlobalPositionAlertManager

@ContributesBinding(injection.config.AppScope::class)
@injection.config.AppScope
class PolandGetShortcutsCategorizedUseCase(
    private val shortcutProcessor: FavouritesMapper,
    private val provider: NavigationOptionsProviderImpl,
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : GetShortcutsCategorizedUseCase(shortcutProcessor, provider, globalUserPrefsRepository, dispatcherProvider) {

    /**
     * Used both to cap the main section and as the exact number of saved shortcuts that must
     * resolve before they are used.
     */
    private val sectionSize = 3

    /**
     * Nothing is read until a collector subscribes, and each collection emits exactly one value
     * built from the provider's current state.
     */
    override fun prepareFlow(input: Unit): Flow<AllShortcutsOptions> {
        return flow {
            val sectionsMatrix = provider.navigationOptionsMap
            val sections = if (sectionsMatrix.isNotEmpty()) {
                groupSections(sectionsMatrix)
            } else {
                getDefaultSections()
            }

            emit(sections)
        }
    }

    private fun groupSections(sectionsMatrix: Map<String, List<NavigationOption>>): AllShortcutsOptions {
        val map = mutableMapOf<ShortcutOptionType, List<NavigationOption>>()

        // The "main" section, or the first one when it is missing, supplies the leading options
        map[ShortcutOptionType.Main] = sectionsMatrix["main"]?.take(sectionSize)
            ?: sectionsMatrix.entries.first().value.take(sectionSize)

        // Only "main" is skipped here, so when it is missing, the first section supplies Main and
        // also appears in full under its own name. For example, {"x": [a,b,c,d], "y": []} gives
        // Main [a,b,c] and x [a,b,c,d], and the empty y is dropped.
        sectionsMatrix.forEach { (sectionName, options) ->
            if (sectionName != "main" && options.isNotEmpty()) {
                map[NavigationOptionsProviderImpl.NavigationSection.UncategorizedSection(sectionName)] = options
            }
        }
        return AllShortcutsOptions(map)
    }

    private fun getDefaultSections(): AllShortcutsOptions {
        // Saved shortcuts are used only when all of them resolve to an option
        val mainOptions = globalUserPrefsRepository.shortcuts?.mapNotNull {
            // Names with no matching account option are dropped, so three saved names with one
            // unmatched give a list of two, which fails the size check. A null shortcuts value
            // also fails it.
            provider.accountOptions.find { navOption ->
                navOption.navigation.navigationName == it
            }
        }.takeIf { it?.size == sectionSize }
            ?: provider.settingsOptions.filter(NavigationOption::isAvailable)

        // The chosen list is passed on as favourites, and the mapper adds the remaining categories
        // around it.
        return shortcutProcessor.mapFavourites(mainOptions)
    }
}
