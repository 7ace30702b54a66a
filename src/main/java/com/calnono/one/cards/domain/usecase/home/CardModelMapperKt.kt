/*
 * Turns a card transaction into a CardTransactionBridaNixModel. The description and amount are
 * copied unchanged, and cardType is picked from the concrete class of the card passed in.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cards.model.CardModel
import app.cards.model.CreditCardModel
import app.cards.model.DebitCardModel
import app.cards.model.PrepaidCardModel
import app.bridanix.model.CardTransactionBridaNixModel
import card.model2.CardTransactionModel
import com.calnono.one.domain.repository.bridanix.CardType

fun CardTransactionModel.toCardType(card: CardModel): CardTransactionBridaNixModel {
    // Branches are tried in order and the first matching type wins. For example, a DebitCardModel
    // gives cardType DEBIT. Any CardModel outside these three classes reaches else and throws
    // IllegalArgumentException with no message.
    return when (card) {
        is CreditCardModel -> {
            CardTransactionBridaNixModel(
                description = this.description,
                transactionAmount = this.amount,
                cardType = CardType.CREDIT
            )
        }

        is DebitCardModel -> {
            CardTransactionBridaNixModel(
                description = this.description,
                transactionAmount = this.amount,
                cardType = CardType.DEBIT
            )
        }

        is PrepaidCardModel -> {
            CardTransactionBridaNixModel(
                description = this.description,
                transactionAmount = this.amount,
                cardType = CardType.PREPAY
            )
        }

        else -> throw IllegalArgumentException()
    }
}
