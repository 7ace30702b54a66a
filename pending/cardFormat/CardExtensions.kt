/*
 * Maps a Card to a card type model and to a displayed amount. Both functions check credit, then
 * prepaid, then debit, in the same order, and hand any other card to the legacy CardFormatter.
 */
package cardFormat

import app.payments.AmountFormatter
import card.format.CardFormatter
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import es.landatec.apps.domain.domain_objects.products.card.Card

fun Card.toCardTypeModel(decorator: CardFormatter): CardTypeModel {
    return when {
        isCreditCard() -> CoreCardTypeModel.CREDIT
        isPrepaidCard() -> CoreCardTypeModel.PREPAID
        isDebitCard() -> CoreCardTypeModel.DEBIT
        else -> decorator.getCardType(this)
    }
}
fun Card.formatCardAmount(
    decorator: AmountFormatter,
    legacyDecorator: CardFormatter,
    millionFormat: Boolean = false
): CharSequence {
    return when {
        isCreditCard() -> decorator.formatTotalAmount(amount, millionFormat)
        isPrepaidCard() -> decorator.formatAmountMillions(amount, millionFormat)
        // Debit cards show an empty amount instead of a formatted one.
        isDebitCard() -> ""
        else -> legacyDecorator.getCardFormatAmountUI(this)
    }
}
