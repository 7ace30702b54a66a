/*
 * Card filtering contract whose default accepts returns false. CardFilterImpl overrides nothing,
 * so the bound AppScope filter rejects every card.
 */
package app.cards2

import app.cards.model.CardModel
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

interface CardFilter {
    fun accepts(card: CardModel): Boolean = false

    @ContributesBinding(AppScope::class)
    @AppScope
    class CardFilterImpl : CardFilter
}
