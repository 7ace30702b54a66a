/*
 * A one-argument bound reference that passes a tapped CardTransactionModel to
 * onRelatedTransactionClicked on the receiver, which must be a NewTelbeRexFragment or the cast
 * fails.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import card.model2.CardTransactionModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RelatedTransactionFunction(receiver: Any) :
FunctionReferenceImpl(1, receiver, NewTelbeRexFragment::class.java, "onRelatedTransactionClicked", "onRelatedTransactionClicked(Lcom/calnono/one/cards/domain/model/transaction/CardTransactionModel;)V", 0), Function1<CardTransactionModel, Unit> {
    override fun invoke(p1: CardTransactionModel) {
        ((receiver as NewTelbeRexFragment).onRelatedTransactionClicked(p1))
    }
}
