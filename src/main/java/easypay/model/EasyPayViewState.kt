/*
 * Mutable EasyPay screen state holding the card, transaction, summary, paging and row position,
 * plus an isLoaded flag; all counters start at zero.
 */
package easypay.model

import app.cards.model.CardModel
import card.model2.TelbeRexModel
import card.model2.CardTransactionModel

class EasyPayViewState(
    var state: CardModel? = null,
    var config: CardTransactionModel? = null,
    var summary: TelbeRexModel? = null,
    var pageIndex: Int = 0,
    var pageCount: Int = 0,
    var rowCount: Int = 0,
    var rowIndex: Int = 0,
    var isLoaded: Boolean = false
)
