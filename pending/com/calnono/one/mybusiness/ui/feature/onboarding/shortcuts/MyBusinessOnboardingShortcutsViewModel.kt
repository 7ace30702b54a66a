/*
 * Loads onboarding shortcuts, keeps the ones marked available, and splits them into up to four
 * indexed selected slots plus a list of the rest. onShortcutsUIReady starts the load through
 * safePrepare when nothing is held yet, applyShortcuts handles each emitted list, and the result
 * reaches the UI through the state flow. saveShortcuts writes the current selection and remaining
 * shortcuts into the shared infoWrapper and then sends ShortcutsSaved through the event channel.
 * saveFullShortcuts writes the split from the last load and sends no event.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.shortcuts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.Store
import app.store.StoreHolder
import store.sharedData
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.mybusiness.domain.usecase.GetOnboardingShortcutsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import wrapper.MyBusinessWrapper
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class MyBusinessOnboardingShortcutsViewModel(
    private val getOnboardingShortcutsUseCase: GetOnboardingShortcutsUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val store: Store,
    private val loadingViewModelManager: LoadingViewModelManager,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object {
        // Number of shortcuts placed in the indexed (selected) slots
        private const val MAX_SELECTED_SHORTCUTS = 4
    }

    /**
     * UI snapshot. shortcutsLoaded defaults to true, so the initial state built below is the only
     * one in this class that reports false.
     */
    class EditShortcutsData(
        val availableShortcuts: List<NavigationOption> = mutableListOf(),
        val selectedShortcutsMap: Map<Int, NavigationOption> = mutableMapOf(),
        val shortcutsLoaded: Boolean = true,
    )

    @JvmInline
    value class EditShortcutsState(val data: EditShortcutsData)

    internal var infoWrapper by sharedData<MyBusinessWrapper>()

    sealed interface UiEvent {
        object ShortcutsSaved : UiEvent
    }

    /**
     * Default rendezvous channel: send suspends until a collector receives, which is why emitEvent
     * launches it in viewModelScope. receiveAsFlow delivers each event to a single collector.
     */
    private val eventChannel = Channel<UiEvent>()
    private val eventFlow = eventChannel.receiveAsFlow()

    private val mutableState =
        MutableStateFlow(
                EditShortcutsState(
                        data = EditShortcutsData(shortcutsLoaded = false),
                )
        )

    val state = mutableState.asStateFlow()

    var availableShortcuts: List<NavigationOption> = mutableListOf()
        private set

    private var extraShortcuts: List<NavigationOption> = emptyList()
    var selectedShortcutsMap: Map<Int, NavigationOption> = mutableMapOf()
        private set

    private var indexedShortcuts: Map<Int, NavigationOption> = mapOf()

    val events: Flow<UiEvent>
        get() = eventFlow

    /**
     * Follows the map's iteration order. After applyShortcuts that is slot 0 to 3, and an entry is
     * null wherever the shortcut has no navigation.
     */
    val deepLinks: Array<String?>
        get() =
                selectedShortcutsMap.map { it.value?.navigation?.deepLink }
                    .toList()
                    .toTypedArray()

    private fun emitEvent(event: UiEvent) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    /**
     * Example: [a, b, c, d, e] gives {0=a, 1=b, 2=c, 3=d}. Two items give keys 0 and 1, and an
     * empty list gives an empty map.
     */
    private fun indexShortcuts(shortcuts: List<NavigationOption>): Map<Int, NavigationOption> =
            shortcuts.take(MAX_SELECTED_SHORTCUTS).mapIndexed { index, option ->
                index to option
            }.toMap()

    private fun applyShortcuts(shortcuts: List<NavigationOption>) {
        // Filtering comes before indexing, so the slots go to the first four available shortcuts
        // rather than the first four overall.
        val validShortcuts = shortcuts.filter { it.availabilityType == AvailabilityType.AVAILABLE }

        indexedShortcuts = indexShortcuts(validShortcuts)
        selectedShortcutsMap = indexedShortcuts.map { it.key to it.value }.toMap().toMutableMap()

        // Example: six valid shortcuts put items 4 and 5 into the extras, while three valid ones
        // leave both lists empty. The map calls make availableShortcuts a separate list from
        // extraShortcuts.
        if (validShortcuts.size > MAX_SELECTED_SHORTCUTS) {
            extraShortcuts = validShortcuts.subList(MAX_SELECTED_SHORTCUTS, validShortcuts.size).map { it }
            availableShortcuts = extraShortcuts.map { it }.toMutableList()
        } else {
            extraShortcuts = listOf()
            availableShortcuts = mutableListOf()
        }
    }

    fun onShortcutsUIReady() {
        // The load runs only when both collections are empty. A previous load that produced no
        // available shortcuts therefore triggers a new fetch, while held data is republished as
        // is.
        if (availableShortcuts.isEmpty() && selectedShortcutsMap.isEmpty()) {
            getOnboardingShortcutsUseCase.safePrepare()
                .onStart { loadingViewModelManager.showFooter() }
                .onEach { applyShortcuts(it) }
                .onCompletion {
                    // onCompletion runs whether the flow ends normally, fails or is cancelled. It
                    // publishes whatever applyShortcuts last stored, which is empty if nothing was
                    // emitted.
                    loadingViewModelManager.showDelay()
                    mutableState.value =
                        EditShortcutsState(
                                data = EditShortcutsData(availableShortcuts, selectedShortcutsMap),
                        )
                }
                .launchIn(viewModelScope)
        } else {
            mutableState.value =
                EditShortcutsState(
                        data =
                                EditShortcutsData(
                                        availableShortcuts = availableShortcuts,
                                        selectedShortcutsMap = selectedShortcutsMap,
                                ),
                )
        }
    }

    fun publishState() {
        mutableState.value =
                EditShortcutsState(
                        data =
                                EditShortcutsData(
                                        availableShortcuts = availableShortcuts,
                                        selectedShortcutsMap = selectedShortcutsMap,
                                ),
                )
    }

    fun saveShortcuts() {
        // When infoWrapper is null nothing is written, but ShortcutsSaved is still emitted.
        infoWrapper?.updateShortcuts(selectedShortcutsMap, availableShortcuts)
        emitEvent(UiEvent.ShortcutsSaved)
    }

    fun saveFullShortcuts() {
        // Copies of the split stored by the last applyShortcuts are written here, and no UiEvent
        // follows.
        infoWrapper?.updateShortcuts(indexedShortcuts.toMutableMap(), extraShortcuts.toMutableList())
    }
}
