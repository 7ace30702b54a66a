/*
 * Pairs a card model with two display flags; the model is reassignable.
 */
package app.cards.model

data class CardModelWrapper(
    var cardModel: CardModel,
    val isEnabledStatusTag: Boolean,
    val isEnabledCvvPan: Boolean
)
