/*
 * Keeps the bottom sheet's options in a state flow and turns a click on one into either a direct
 * call or a navigation event. The option id links addOption to onBottomsheetOptionClicked, since a
 * click looks the option up by that id. Navigation targets leave only through the navigation flow,
 * which the screen must collect.
 */
package eu.pelravex.vas.menu3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eu.pelravex.vas.action2.ParcelableTarget
import eu.pelravex.vas.menu3.BottomSheetMenu.MenuAction
import eu.pelravex.vas.menu3.BottomSheetMenu.MenuOption
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow as q_2
import kotlinx.coroutines.launch

class ActivityBottomSheetMenuViewModel : ViewModel(), BottomSheetMenu {

    private val options = MutableStateFlow<List<MenuOption>>(emptyList())

    private val navigationEvents = MutableSharedFlow<ParcelableTarget>()
    val navigation: q_2<ParcelableTarget> = navigationEvents

    override fun addOption(option: MenuOption) {
        val currentOptions = options.value
        val currentOptionsIds = currentOptions.map { it.id }

        // Only the first option with a given id is kept, so a later one with the same id is
        // ignored rather than replacing it.
        if(currentOptionsIds.none { it == option.id }) {
            options.value = currentOptions + option
        }
    }

    override fun getOptions(): List<MenuOption> {
        return options.value
    }

    fun onBottomsheetOptionClicked(optionId: String) {
        when (val action = options.value.find { it.id == optionId }?.action) {
            is MenuAction.ExecuteAction -> action.action.execute()
            is MenuAction.NavigationAction -> viewModelScope.launch {
                // The flow has no replay or buffer, so with no collector the target is dropped;
                // with collectors, emit suspends until each has received it.
                navigationEvents.emit(action.destination)
            }
            null -> {
                // intentionally do nothing
            }
        }
    }
}
