/*
 * UI state for a history details screen. Its shared default is not loading, shows the shortcuts
 * group and has no item yet.
 */
package history.details

import app.history.details2.GlobalHistoryDetailsItem

data class GlobalHistoryDetailsViewState(
    val isLoading: Boolean,
    val isShortcutsGroupVisible: Boolean,
    val item: GlobalHistoryDetailsItem?
) {
    companion object {
        val default = GlobalHistoryDetailsViewState(
            isLoading = false,
            isShortcutsGroupVisible = true,
            item = null
        )
    }
}
