/*
 * Drives the screen listing all business shortcuts. A use case loads the saved list, which is
 * split into four favorite slots plus the remaining shortcuts and published as a two-section
 * screen state. During editing, the UI gets the live slot map and leftover list through the edit
 * state, so its changes reach saving directly. Saving sends the slots and then the leftovers to an
 * update use case, and a success triggers a reload. Clicks and back presses go out as one-shot
 * events, and the webview action and home state live in the injected store through delegates keyed
 * by class name.
 */
package com.calnono.one.mybusiness.ui.feature.home.shortcuts

import injection.config.AppScope
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.globalposition.model.MyBusinessProfileModifiableData
import app.mybusiness.aggregation.findShortcutState
import app.lanvodex.OfferAction2 as OfferAction
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.shortcut.CommonOptionView
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.invoicing.common.navigation.InvoicingNavigation
import com.calnono.one.mybusiness.domain.usecase.GetMyBusinessShortcutsUseCase
import com.calnono.one.mybusiness.domain.usecase.UpdateMyBusinessDataUseCase
import com.calnono.one.lanvodex.domain.navigation.RtoNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mybusiness.home.state.MyBusinessHomeState
import navigation.shortcuts2.NavigationOptionBinder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Contributed to the ViewModel multibinding of AppScope via Anvil.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class MyBusinessHomeAllShortcutsViewModel(
    private val getMyBusinessDataUseCase: GetMyBusinessShortcutsUseCase,
    private val updateMyBusinessDataUseCase: UpdateMyBusinessDataUseCase,
    private val sharedDataInterface: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val optionDecorator: NavigationOptionBinder,
    private val stringLoader: LocalizedStrings,
    private val loadingViewModelManager: LoadingViewModelManager,
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Not kept in a field: each read goes to the shared store under the home-state class-name key,
     * so it reflects whatever other code last put there.
     */
    internal var infoWrapper: MyBusinessHomeState? by InfoWrapperDelegate()
    /**
     * Written on click through the store, so the screen handling the click event can read the
     * action from the same store.
     */
    var webViewAction: OfferAction.WebViewAction? by WebViewActionDelegate()

    /**
     * A default Channel is a rendezvous, so send suspends until a collector receives. With
     * receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<Event>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Stays Loading until the shortcuts use case first emits.
     */
    private val mutableScreenState = MutableStateFlow<ScreenState>(ScreenState.Loading)
    val screenStateFlow: StateFlow<ScreenState> = mutableScreenState.asStateFlow()
    private val mutableEditState = MutableStateFlow<EditState>(EditState.Idle)
    val editState: StateFlow<EditState> = mutableEditState.asStateFlow()

    /**
     * Shortcuts in the order last loaded. Click indexes and the displayed sections are computed
     * from this list, not from the edited slots.
     */
    private var allShortcuts: List<NavigationOption> = emptyList()
    /**
     * Replaced with a new list by distributeShortcuts, so an Editing state built earlier still
     * holds the old list object.
     */
    private var additionalShortcuts: SnapshotStateList<NavigationOption> = mutableStateListOf()
    /**
     * Keys 0 to 3. A slot holds null when fewer than four shortcuts exist. This map object is
     * reused and refilled in place rather than replaced.
     */
    var shortcutSlots: SnapshotStateMap<Int, NavigationOption?> = mutableStateMapOf()
        private set

    override val store: Store
        get() = sharedDataInterface

    /**
     * Loading starts as soon as the view model is created.
     */
    init {
        getSavedShortcuts()
    }

    /**
     * Resets the editable copies from allShortcuts. With six shortcuts A to F, slots 0 to 3 get A
     * to D and the extra list gets copies of E and F. With two shortcuts, slots 2 and 3 become
     * null and the extra list is empty.
     */
    private fun distributeShortcuts() {
        repeat(FAVORITE_SHORTCUTS) { position ->
            shortcutSlots[position] = allShortcuts.getOrNull(position)
        }

        additionalShortcuts =
            allShortcuts.drop(FAVORITE_SHORTCUTS)
                .map { it.copy() }
                .toMutableStateList()
    }

    /**
     * Mutates the edit state while building the save payload. For example, if slot 1 is null and
     * the extras are E and F, slot 1 takes E, the extras become F, and the result is the non-null
     * slot values followed by F.
     */
    private fun getSelectedShortcuts(): List<NavigationOption> {
        // Empty favorite slots are filled with the first remaining shortcuts
        if (shortcutSlots.any { it.value == null }) {
            repeat(FAVORITE_SHORTCUTS) { position ->
                if (shortcutSlots[position] == null && additionalShortcuts.isNotEmpty()) {
                    shortcutSlots[position] = additionalShortcuts[0]
                    additionalShortcuts.removeAt(0)
                }
            }
        }
        return shortcutSlots.values.filterNotNull() + additionalShortcuts
    }

    /**
     * Built from allShortcuts, so edits not yet saved never show here.
     */
    private fun buildScreenState(): ScreenState.Data {
        val allShortcutViews = allShortcuts.map { optionDecorator.toCommonOptionView(it) }
        val favorites = allShortcutViews.take(4)
        // Set subtraction drops every element equal to a favorite, so a view equal to one of the
        // first four is left out of this section too.
        val otherShortcuts = allShortcutViews - favorites.toSet()
        return ScreenState.Data(
            mapOf(
                TitleSection(
                    title = stringLoader.getString(ResourceIds.favoritesTitleRes).toString(),
                    automationId = "allShortcuts_title_favorites",
                ) to favorites,
                TitleSection(
                    title = stringLoader.getString(ResourceIds.editFavoritesTitleRes).toString(),
                    automationId = "editFavorites_title_allShortcuts",
                ) to otherShortcuts,
            ),
        )
    }

    /**
     * Every emission replaces the list (null becomes empty), discards any in-progress edit by
     * redistributing, and publishes fresh Data. Each call launches another collection in
     * viewModelScope.
     */
    private fun getSavedShortcuts() {
        getMyBusinessDataUseCase.safePrepare(true).onEach {
            allShortcuts = it.orEmpty()
            distributeShortcuts()
            mutableScreenState.emit(buildScreenState())
        }.launchIn(viewModelScope)
    }

    fun onShortcutClick(
        sectionIndex: Int,
        itemIndex: Int,
    ) {
        viewModelScope.launch {
            // Maps a grid position to the flat list with four items per section, e.g. section 1,
            // item 2 gives index 6.
            val allShortcutIndex = sectionIndex * 4 + itemIndex
            val selectedOption = allShortcuts[allShortcutIndex]
            // The action is stored before the event is sent, so it is already in the store when
            // the event is handled. Other navigations leave the stored action unchanged.
            if (selectedOption.navigation == RtoNavigation.WEBVIEW_NAVIGATION) {
                webViewAction = infoWrapper?.posItem?.findShortcutState()
            } else if (selectedOption.navigation == InvoicingNavigation.INVOICING_WEBVIEW) {
                webViewAction = infoWrapper?.eInvoicingItem?.findShortcutState()
            }
            eventChannel.send(Event.OnShortcutClicked(selectedOption))
        }
    }

    fun saveNewShortcuts() {
        // Loading is shown on start and ended in onCompletion whether the flow succeeds or fails.
        // globalErrorManager comes through the delegated SafeFlowUseCaseDelegate.
        updateMyBusinessDataUseCase.safePrepare(MyBusinessProfileModifiableData(shortcuts = getSelectedShortcuts())).onStart {
            loadingViewModelManager.showLoading()
        }.onEach { result ->
            when (result) {
                is Result.Success -> {
                    // Success reloads the list and marks the state Edited, so the next back press
                    // asks home to reload.
                    getSavedShortcuts()
                    mutableEditState.emit(EditState.Edited)
                }
                is Result.Failure -> globalErrorManager.emitErrorType(GlobalErrorType.GENERIC_ERROR)
            }
        }.catch {
            println()
        }.onCompletion {
            loadingViewModelManager.showDelay()
        }.launchIn(viewModelScope)
    }

    /**
     * Section 0 reads a slot and may return null for an empty one. Any other section indexes the
     * extras list, so itemIndex must be within its size.
     */
    fun getShortcut(sectionIndex: Int, itemIndex: Int): NavigationOption? {
        return if (sectionIndex == 0) {
            shortcutSlots[itemIndex]
        } else {
            additionalShortcuts[itemIndex]
        }
    }

    /**
     * Idle returns home, Edited asks home to reload, and Editing throws away unsaved changes by
     * redistributing and moves to Edited.
     */
    fun onBackPressed() {
        viewModelScope.launch {
            when (editState.value) {
                EditState.Idle -> {
                    eventChannel.send(Event.GoBackToHome)
                }
                EditState.Edited -> {
                    eventChannel.send(Event.ReloadHome)
                }
                is EditState.Editing -> {
                    distributeShortcuts()
                    mutableEditState.emit(EditState.Edited)
                }
            }
        }
    }

    /**
     * Passes the live list and map, so the UI's edits change view-model state directly.
     */
    fun onEditShortcutsClicked() {
        viewModelScope.launch {
            mutableEditState.emit(EditState.Editing(ShortcutSelection(additionalShortcuts, shortcutSlots)))
        }
    }

    /**
     * Emits a new selection object each time. Because ShortcutSelection uses identity equality,
     * the StateFlow does not drop this emission as a duplicate even though the contents are the
     * same objects.
     */
    fun onSelectedShortcutsUpdated() {
        viewModelScope.launch {
            mutableEditState.emit(EditState.Editing(ShortcutSelection(additionalShortcuts, shortcutSlots, saveChanges = true)))
        }
    }

    sealed interface Event {
        data class OnShortcutClicked(val option: NavigationOption) : Event

        data object GoBackToHome : Event
        data object ReloadHome : Event
    }

    sealed interface ScreenState {
        data class Data(val data: Map<TitleSection, List<CommonOptionView>>) : ScreenState

        data object Loading : ScreenState
        data object Idle : ScreenState
    }

    sealed interface EditState {
        data class Editing(val data: ShortcutSelection) : EditState

        data object Idle : EditState
        data object Edited : EditState
    }

    /**
     * A plain class, so equality is by reference and two selections are never equal to each other.
     */
    class ShortcutSelection(val availableShortcuts: SnapshotStateList<NavigationOption>, val selectedShortcutsMap: SnapshotStateMap<Int, NavigationOption?>, val saveChanges: Boolean = false)

    companion object {
        /**
         * buildScreenState and onShortcutClick use a literal 4 that must match this value.
         */
        private const val FAVORITE_SHORTCUTS = 4
    }

    /**
     * The key is the canonical name, falling back to the binary name for classes that have none.
     * Any other code using the same key shares this store entry.
     */
    class WebViewActionDelegate : ReadWriteProperty<StoreHolder, OfferAction.WebViewAction?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): OfferAction.WebViewAction? {
            return thisRef.store.get(OfferAction.WebViewAction::class.java.canonicalName ?: OfferAction.WebViewAction::class.java.name)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: OfferAction.WebViewAction?,
        ) {
            thisRef.store.put(OfferAction.WebViewAction::class.java.canonicalName ?: OfferAction.WebViewAction::class.java.name, value)
        }
    }

    /**
     * Same key scheme as the webview delegate, applied to the home state stored by other code.
     */
    class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, MyBusinessHomeState?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): MyBusinessHomeState? {
            return thisRef.store.get(MyBusinessHomeState::class.java.canonicalName ?: MyBusinessHomeState::class.java.name)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: MyBusinessHomeState?,
        ) {
            thisRef.store.put(MyBusinessHomeState::class.java.canonicalName ?: MyBusinessHomeState::class.java.name, value)
        }
    }
}
