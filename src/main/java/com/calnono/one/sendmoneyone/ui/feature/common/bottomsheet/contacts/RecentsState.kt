/*
 * Mirrors the favourites state for recents: hasItems is false while Loading and ignores
 * filteredRecents.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

sealed interface RecentsState {
    val hasItems: Boolean
        get() = this is Data && allRecents.isNotEmpty()

    data object Loading : RecentsState

    data class Data(
        val allRecents: List<SendMoneyContactListRecentItem> = emptyList(),
        val filteredRecents: List<SendMoneyContactListRecentItem> = emptyList()
    ) : RecentsState
}
