/*
 * Maps a card type to its card image key by equality against the three core types.
 */
package app.cards.tags

import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel

fun CardTypeModel.cardTypeToImageKey(): String {
    // Any other CardTypeModel, including non-core ones, gets an empty key.
    return if (this == CoreCardTypeModel.CREDIT) {
        "creditCardImg"
    } else if (this == CoreCardTypeModel.DEBIT) {
        "debitCardImg"
    } else if (this == CoreCardTypeModel.PREPAID) {
        "prepaidCardImg"
    } else {
        ""
    }
}
