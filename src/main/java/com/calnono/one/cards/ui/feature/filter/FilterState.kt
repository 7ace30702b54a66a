/*
 * A filter state is either Empty or a Conflict that carries a CardsFilterPlaceholder.
 */
package com.calnono.one.cards.ui.feature.filter

sealed interface FilterState {
    object Empty : FilterState
    data class Conflict(val builder: CardsFilterPlaceholder) : FilterState
}
