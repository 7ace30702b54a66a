/*
 * Pairs the selected card with its loaded shortcuts, typed as Any.
 */
package cards.shortcuts

import app.cards.model.CardModel

data class BigShortcutWrapper(val selectedCard: CardModel, val shortcuts: List<Any>)
