/*
 * Builds the favourite-shortcut options as a one-shot flow. Stored navigation names from
 * GlobalPositionAlertManager are matched against ShortcutCategories.allOptions, and either that
 * result or the available defaults goes through FavouritesMapper.mapFavourites before being
 * emitted.
 */
package com.calnono.one.allshortcuts.domain.navigation.usecase

import app.shortcuts.options.AllShortcutsOptions
import app.shortcuts.options.ShortcutCategories
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import navigation3.FavouritesMapper

open class GetShortcutsCategorizedUseCase(
    private val shortcutProcessor: FavouritesMapper,
    private val provider: ShortcutCategories,
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, AllShortcutsOptions>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<AllShortcutsOptions> = flow {
        // Names with no matching option are dropped by mapNotNull, so stale names shrink the list
        // and force the fallback. A null from getShortcuts leaves this null, which also falls
        // back.
        val storedShortcuts =
            globalUserPrefsRepository.getShortcuts()?.mapNotNull { navName ->
                provider.allOptions
                    .find { option -> option.navigation.navigationName == navName }
            }

        // Fall back to the available default options unless exactly three stored shortcuts were resolved
        val allOptions =
            if (storedShortcuts?.size == 3) storedShortcuts
            else provider.getDefaultOptions().filter(NavigationOption::isAvailable)

        emit(shortcutProcessor.mapFavourites(allOptions))
    }
}
