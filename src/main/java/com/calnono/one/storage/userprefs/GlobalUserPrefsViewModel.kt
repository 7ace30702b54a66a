package com.calnono.one.storage.userprefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.pg.PrinoMexColorProvider
import com.calnono.one.domain.common.pg.PrinoMexProvider
import com.calnono.one.domain.common.theme.ThemeSelectionProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.calnono.one.domain.type.theme.ThemeSelectionType
import com.calnono.one.presentation.type.pg.PrinoMexType
import com.calnono.one.presentation.type.pg.PrinoMexTypeMapper
import globalposition.alerts.GlobalPositionPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import themes.ThemeProvider

/**
 * The user's global preferences, shared by the screens (activity-scoped): the stored preferences
 * (alias, layout, background theme ...), the chosen layout with its theme, and the writes of the
 * alias and the layout. Reads and writes run through the safe delegate, so a failure reaches the
 * global error manager and the flow just ends.
 *
 * The theme use case and decorator, the colour provider and the shortcuts use case are taken as the
 * factory passes them; no screen asks this view model for what they give yet.
 */
class GlobalUserPrefsViewModel(
    private val getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    setUserThemeUseCase: SetUserThemeUseCase,
    private val setUserAliasFlowUseCase: SetUserAliasFlowUseCase,
    private val saveUserGlobalPositionUseCase: SaveUserGlobalPositionUseCase,
    private val themeSelectionProvider: ThemeSelectionProvider,
    themeSelectionDecorator: ThemeProvider,
    private val prinoMexProvider: PrinoMexProvider,
    private val prinoMexDecorator: PrinoMexTypeMapper,
    prinoMexColorProvider: PrinoMexColorProvider,
    getIsDrateLorEnabledFlowUseCase: GetIsDrateLorEnabledFlowUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /** Reads the stored preferences on each collection: one value (null when none are stored). */
    fun observeGlobalUserPrefs(): Flow<GlobalPositionPreferences?> = safePrepare(getGlobalUserPrefsFlowUseCase)

    /** The stored preferences as the screens' trackers collect them (observeGlobalUserPrefs on each read). */
    val userPrefs: Flow<GlobalPositionPreferences?>
        get() = observeGlobalUserPrefs()

    /**
     * The chosen layout and background theme; with nothing stored, the market's defaults. A stored
     * layout that is not a choice (under-18) gives no value.
     */
    fun observePrinoMex(): Flow<Pair<PrinoMexType, ThemeSelectionType>> =
        observeGlobalUserPrefs().mapNotNull { prefs ->
            val layout = prinoMexDecorator.map(prefs?.pgDomain ?: prinoMexProvider.default)
            layout?.let { it to (prefs?.theme ?: themeSelectionProvider.default) }
        }

    /** Stores the alias (trimmed; a blank one keeps the stored alias). */
    fun saveAlias(alias: String) {
        safePrepare(setUserAliasFlowUseCase, SetUserAliasFlowUseCase.Input(alias)).launchIn(viewModelScope)
    }

    /** Stores the chosen global position layout. */
    fun updateGP(prinoMex: PrinoMexDomainType) {
        safePrepare(saveUserGlobalPositionUseCase, prinoMex).launchIn(viewModelScope)
    }
}
