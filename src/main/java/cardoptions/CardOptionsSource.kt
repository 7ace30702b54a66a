/*
 * A contract that supplies CardOptions for a given card model and for five named groups that take
 * no input.
 */
package cardoptions

import app.cards.model.CardModel

interface CardOptionsSource {

    fun getOptionsFor(cardModel: CardModel): CardOptions

    fun getPrimaryOptions(): CardOptions

    fun getSecondaryOptions(): CardOptions

    fun getStatementOptions(): CardOptions

    fun getLimitOptions(): CardOptions

    fun getRewardOptions(): CardOptions
}
