/*
 * Holds the state of a favourites editor made of two lists: a fixed-slot edit list, where a
 * removed entry leaves a null slot, and a pool of the remaining options. On creation it loads the
 * categorized shortcuts, fills the edit list with the Default-type options and puts every other
 * option in the pool. The move, add, deselect and reorder calls shift options between the two
 * StateFlows instead of copying them. saveFavourites hands the non-null slots to the save use
 * case. Results the UI should react to only once arrive on events rather than through state.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shortcuts.options.AllShortcutsOptions
import app.shortcuts.options.ShortcutOptionType
import com.calnono.one.allshortcuts.domain.navigation.usecase.GetShortcutsCategorizedUseCase
import com.calnono.one.allshortcuts.domain.navigation.usecase.SaveFavouritesShortcutsUseCase
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import injection.config.AppScope
/**
 * Anvil contributes this class to the AppScope set of ViewModel bindings, and the delegation
 * supplies safePrepare for both use cases.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class EditFavouritesViewModel(
    private val saveFavouritesShortcutsUseCase: SaveFavouritesShortcutsUseCase,
    private val getShortcutsCategorizedUseCase: GetShortcutsCategorizedUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as FavouritesLoading, and addToFavourites sets it back to that value.
     */
    private val mutableState = MutableStateFlow<EditFavouritesState>(EditFavouritesState.FavouritesLoading)
    val state = mutableState.asStateFlow()

    /**
     * Pool of options that are not in the edit list, filled by getShortcuts as allOptions minus
     * the edit list.
     */
    private val mutableFavourites = MutableStateFlow<List<NavigationOption>>(emptyList())
    val favourites: StateFlow<List<NavigationOption>> = mutableFavourites

    /**
     * Starts expanded and is flipped only by toggleExpanded.
     */
    private val mutableExpanded = MutableStateFlow(true)
    val expanded: StateFlow<Boolean> = mutableExpanded

    // Empty slots in the edit list are kept as null entries
    private val mutableEditList = MutableStateFlow<List<NavigationOption?>>(emptyList())
    val editList: StateFlow<List<NavigationOption?>> = mutableEditList

    /**
     * The SharedFlow has no replay, so an effect emitted while nothing collects it is dropped.
     */
    private val mutableEvents = MutableSharedFlow<EditFavouritesEffect>()
    val events: Flow<EditFavouritesEffect> = mutableEvents

    init {
        getShortcuts()
    }

    private fun getShortcuts() {
        // The edit list must be assigned first, because the pool filter reads editList.value. Each
        // emission resets both lists and discards unsaved edits.
        getShortcutsCategorizedUseCase.safePrepare(Unit).onEach {
            mutableEditList.value = it.getOptionsFor(ShortcutOptionType.Default) ?: listOf()
            mutableFavourites.value = it.allOptions.filterNot { option -> option in editList.value }
        }.launchIn(viewModelScope)
    }

    /**
     * toPosition must be a valid index of the edit list. Any option already in that slot is
     * overwritten. For example, [A, B, null] with moveItem(A, 2) gives [null, B, A].
     */
    fun moveItem(fromItem: NavigationOption, toPosition: Int) {
        if (editList.value.contains(fromItem)) {
            mutableEditList.value = editList.value.toMutableList()
                .apply { this[indexOf(fromItem)] = null }
        } else {
            mutableFavourites.value = favourites.value - fromItem
        }
        mutableEditList.value = editList.value.toMutableList().apply { this[toPosition] = fromItem }
    }

    fun addToFavourites(item: NavigationOption) {
        mutableState.value = EditFavouritesState.FavouritesLoading
        // Fills the first empty slot. For example, [A, null, null] with item C gives [A, C, null],
        // and C leaves the pool.
        if(editList.value.any { it== null }) {
            val indexToUpdate =
                editList.value.indexOf(editList.value.first { navigationOption -> navigationOption == null })
            mutableEditList.value = mutableEditList.value.toMutableList().apply { this[indexToUpdate] = item }
            mutableFavourites.value = mutableFavourites.value - item
        }else{
            // emit is a suspend call, so it runs in a coroutine.
            viewModelScope.launch {
                mutableEvents.emit(EditFavouritesEffect.NoEmptySpaceToAddShortcut)
            }
        }
    }

    /**
     * item must be in the edit list, because indexOf returning -1 makes the assignment throw. The
     * item goes back to the front of the pool, and its slot stays as a null gap.
     */
    fun deselectItem(item: NavigationOption) {
        mutableEditList.value = mutableEditList.value.toMutableList()
            .apply { this[indexOf(item)] = null }
        mutableFavourites.value = mutableFavourites.value.toMutableList()
            .apply { add(0, item) }
    }

    fun saveFavourites() {
        // Null slots are dropped, so [A, null, B] is saved as [A, B] and the gaps are not kept.
        saveFavouritesShortcutsUseCase.safePrepare(
            editList.value.filterNotNull(),
        ).onEach {
            if (it) {
                mutableEvents.emit(EditFavouritesEffect.FavouritesSaved)
            } else {
                mutableEvents.emit(EditFavouritesEffect.ErrorSavingFavourites)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A true isRTO makes all three checks false, so nothing changes. The first matching branch
     * wins.
     */
    fun reorderItems(fromItem: NavigationOption, toItem: NavigationOption, isRTO: Boolean) {
        val isReorderingFavourites = favourites.value.contains(fromItem) && editList.value.contains(toItem) && !isRTO
        val isReorderingEdit = editList.value.contains(fromItem) && favourites.value.contains(toItem) && !isRTO
        val isReorderingEditList = editList.value.contains(fromItem) && editList.value.contains(toItem) && !isRTO

        // Swaps the two slots. If fromItem equals toItem, both indices match and the list is
        // unchanged.
        if (isReorderingEditList) {
            mutableEditList.value = with(editList.value.toMutableList()) {
                val indexOfItem = this.indexOf(fromItem)
                val indexOfWith = this.indexOf(toItem)
                this[indexOfItem] = toItem
                this[indexOfWith] = fromItem
                this
            }
        } else if (isReorderingEdit) {
            mutableEditList.value = editList.value.toMutableList().apply { this[indexOf(fromItem)] = toItem }
            mutableFavourites.value =
                favourites.value.toMutableList().apply { this[indexOf(toItem)] = fromItem }
        } else if (isReorderingFavourites) {
            mutableFavourites.value =
                favourites.value.toMutableList().apply { this[indexOf(fromItem)] = toItem }
            mutableEditList.value = editList.value.toMutableList().apply { this[indexOf(toItem)] = fromItem }
        }
    }

    fun toggleExpanded() {
        mutableExpanded.value = !expanded.value
    }

    /**
     * Screen-level state, kept apart from the one-shot effects below.
     */
    sealed interface EditFavouritesState {
        data object FavouritesLoading : EditFavouritesState
        data class FavouritesDataFailed(val error: String) : EditFavouritesState
    }

    sealed interface EditFavouritesEffect {
        data object ErrorSavingFavourites : EditFavouritesEffect
        data object FavouritesSaved : EditFavouritesEffect
        data object NoEmptySpaceToAddShortcut : EditFavouritesEffect
    }
}
