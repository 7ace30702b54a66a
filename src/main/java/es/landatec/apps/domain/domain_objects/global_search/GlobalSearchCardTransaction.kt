/*
 * Adapts a card transaction to the global search result shape, reading each property from the
 * wrapped transaction when it is accessed. An optional image provider supplies the card picture.
 */
package es.landatec.apps.domain.domain_objects.global_search

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.cards.CardImageSizeModel

import app.images.CardImageProvider

import es.landatec.apps.domain.domain_objects.products.card.CardTransaction

import java.util.Date

class GlobalSearchCardTransaction(
    transaction: CardTransaction,
    productLogoProvider: CardImageProvider?
) : GlobalSearchTransaction<CardTransaction>(transaction, productLogoProvider) {

    /**
     * Null when no provider was given; otherwise the miniature image for the card's visual code.
     */
    override val searchTransactionImageUrl: String?
        get() = productLogoProvider?.getCardImageUrl(
            transaction.card.visualCode,
            CardImageSizeModel.MINIATURE
        )
    override val id: String
        get() = transaction.product.pfmID
    override val description: String
        get() = transaction.description
    /**
     * Info shows the short PAN, where account results show the short IBAN.
     */
    override val info: CharSequence
        get() = transaction.product.panShort
    override val concept: String
        get() = transaction.description
    override val alias: CharSequence
        get() = transaction.product.aliasCamelCase
    override val operationDate: Date
        get() = transaction.operationDate
    override val amount: AmountModel
        get() = transaction.amount
}
