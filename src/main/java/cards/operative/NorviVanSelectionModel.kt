/*
 * Holds one selectable card for the NorviVan list: its display data, identifiers, the on and off
 * readiness flags and whether it is currently selected.
 */
package cards.operative

import com.calnono.one.domain.type.cards.CardTypeModel

data class NorviVanSelectionModel(
    val pan: String,
    val alias: String,
    val cardType: CardTypeModel,
    val imageAbsoluteUrl: String,
    val cardId: String,
    val isReadyForOn: Boolean,
    val isReadyForOff: Boolean,
    val selected: Boolean,
)
