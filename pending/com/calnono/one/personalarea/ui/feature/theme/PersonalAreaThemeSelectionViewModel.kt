/*
 * Runs the theme selection screen: on creation it watches the stored user preferences and
 * publishes a ChooseWallpaperModel, built from the current theme and the full theme list, into
 * state. The UI reports picks through selectTheme and then calls saveThemeSelection, which logs
 * the save, shows a loader, asks the background manager to apply the theme and stores the theme
 * type only if that succeeds. Results go to the UI as one-shot Events through a channel.
 * selectedTheme is the state shared by the preferences flow, the picker and the save path.
 */
package com.calnono.one.personalarea.ui.feature.theme

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.theme.ThemeSelectionProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag
import com.calnono.one.presentation.manager.background.BackgroundThemeManager
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.calnono.one.storage.userprefs.SetUserThemeUseCase
import com.calnono.one.ui.compose.list.ChooseWallpaperModel
import com.calnono.one.ui.compose.list.WallpaperItem
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import resources.ResourceIds
import injection.config.AppScope
import com.calnono.flame.components.view.button.ThemeProvider
import themes.ThemeSelectionItem

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class PersonalAreaThemeSelectionViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    private val setUserThemeUseCase: SetUserThemeUseCase,
    private val themeSelectionProvider: ThemeSelectionProvider,
    private val themeSelectionDecorator: ThemeProvider,
    private val backgroundThemeManager: BackgroundThemeManager,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val trackerManager: AnalyticsTracker
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Built once at construction; selectTheme searches this list, so a picked item must match one
     * of these types.
     */
    private val themes = themeSelectionProvider.themes.map { themeSelectionDecorator.themeFor(it) }
    /**
     * Stays null until the preferences flow first emits; saving before then sends Cancel.
     */
    private var selectedTheme: ThemeSelectionItem? = null
    /**
     * A Channel with no buffer argument is unbuffered, so send suspends until the UI collects, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Starts with a null item, so the UI has nothing to draw until preferences arrive.
     */
    private val mutableState = MutableStateFlow(GetWallpaperItem())
    val state = mutableState.asStateFlow()


    init {
        getInitialTheme()
    }

    private fun getInitialTheme() {
        // Every emission replaces selectedTheme, so a later preferences update overwrites a pick
        // that has not been saved.
        getGlobalUserPrefsFlowUseCase.safePrepare()
            .onEach { prefs ->
                val theme = prefs?.theme ?: themeSelectionProvider.default
                selectedTheme = themeSelectionDecorator.themeFor(theme)
                selectedTheme?.let {
                    val item = ChooseWallpaperModel(
                        ResourceIds.image_placeholder,
                        "onboarding_text_chooseSubject",
                        WallpaperItem.fromTheme(it),
                        themes.map<ThemeSelectionItem, WallpaperItem> { WallpaperItem.fromTheme(it) },
                    )
                    mutableState.value = GetWallpaperItem(item)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the launched Job; the work runs in viewModelScope.
     */
    fun saveThemeSelection() = viewModelScope.launch {
        val item = selectedTheme ?: kotlin.run {
            eventChannel.send(Event.Cancel)
            return@launch
        }
        trackerManager.trackEvent(
            screenName = PersonalAreaTrackerTag.PersonalAreaConfiguration.PERSONAL_AREA_CONFIGURATION.screenName,
            eventName = PersonalAreaTrackerTag.PersonalAreaConfiguration.Event.SAVE_CHANGES.eventName,
            extraInfo = mapOf("gp_type" to item.shortType),
        )
        // The loader is shown before the suspending change, and both branches of
        // onChangeBackgroundTheme then call showDelay.
        loadingViewModelManager.showLoader()
        val success = backgroundThemeManager.changeBackgroundTheme(theme = item)
        onChangeBackgroundTheme(success)
    }

    private fun onChangeBackgroundTheme(success: Boolean) = viewModelScope.launch {
        if (!success) {
            loadingViewModelManager.showDelay()
            eventChannel.send(Event.Dismiss)
        } else {
            // Reads the current field, not the item passed to the change, so a pick made while the
            // change ran is the one stored.
            val selectedTheme = selectedTheme ?: return@launch
            // The write starts in its own coroutine, so SuccessAndBack is sent without waiting for
            // it to finish.
            setUserThemeUseCase.safePrepare(selectedTheme.type).launchIn(viewModelScope)
            loadingViewModelManager.showDelay()
            eventChannel.send(Event.SuccessAndBack(selectedTheme.shortType))
        }
    }

    fun selectTheme(item: WallpaperItem) {
        // first throws NoSuchElementException if no theme has the item's type.
        val theme = themes.first {
            it.type == item.type
        }
        // Uses equals, so assigning an equal theme is skipped.
        if (theme != selectedTheme) selectedTheme = theme
    }

    /**
     * Dismiss follows a failed change, SuccessAndBack carries the saved short type, and Cancel
     * means nothing was selected.
     */
    sealed interface Event {
        object Dismiss : Event
        data class SuccessAndBack(val themeSelectionShortType: String) : Event
        object Cancel : Event
    }

    data class GetWallpaperItem(
        val item: ChooseWallpaperModel? = null
    )
}
