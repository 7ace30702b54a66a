/*
 * A closed set of list states, in which only ShowMovementsList carries data and the other three
 * are singletons.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

sealed interface CardMovementsModel {
    data class ShowMovementsList(val movementsList: List<CardMovementItem>) : CardMovementsModel
    object HideMovementsList : CardMovementsModel
    object Loading : CardMovementsModel
    object Error : CardMovementsModel
}
