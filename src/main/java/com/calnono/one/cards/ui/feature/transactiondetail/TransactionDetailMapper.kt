package com.calnono.one.cards.ui.feature.transactiondetail

import card.model2.CardCategory
import card.model2.TelbeRexModel
import card.model2.CardTransactionModel

/**
 * Copies the transaction's fields into a TelbeRexModel, mapping description to concept and passing
 * null for the two positional arguments after operationDate.
 */
fun CardTransactionModel.toTransactionDetail(isCategoryAvailable: Boolean): TelbeRexModel {
    return TelbeRexModel(
        id = this.id,
        cardModel = this.cardModel,
        concept = this.description,
        amount = this.amount,
        operationDate = this.operationDate,
        null,
        null,
        operationTime = this.operationTime,
        isFundable = this.isFundable,
        categoryModel = if (isCategoryAvailable) CardCategory.NoCategory else null,
        isFractionated = this.isFractionated,
    )
}
