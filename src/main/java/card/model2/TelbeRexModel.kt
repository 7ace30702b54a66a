/*
 * Holds one immutable record tied to a CardModel as a data class, so equals, hashCode, copy and
 * toString use every constructor property. Money values are AmountModel, dates are java.util.Date,
 * and status uses TransactionStatus2 through the TransactionStatus alias.
 */
package card.model2

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import app.cards.model.CardModel
import java.util.Date
import card.model2.TransactionStatus2 as TransactionStatus

/**
 * Only the first seven parameters lack defaults, so callers must pass id, cardModel, concept,
 * amount, operationDate, status and bookingDate, the last three possibly as null; every later
 * field falls back to null or false, and id fulfils Identifiable.
 */
data class TelbeRexModel(
    override val id: String,
    val cardModel: CardModel,
    val concept: String,
    val amount: AmountModel,
    val operationDate: Date?,
    val status: TransactionStatus?,
    val bookingDate: Date?,
    val operationTime: Date? = null,
    val isFundable: Boolean = false,
    val transactionMade: Date? = null,
    val transactionCleared: Date? = null,
    val originalAmount: AmountModel? = null,
    val exchangeRate: AmountModel? = null,
    val transactionType: String? = null,
    val isFeeIncluded: Boolean = false,
    val associatedFees: List<Any>? = null,
    val recipient: String? = null,
    val cardAccountNumber: String? = null,
    val operationType: String? = null,
    val amountBill: AmountModel? = null,
    val amountOth: AmountModel? = null,
    val currencyRate: String? = null,
    val currencyRateOth: String? = null,
    val cardMasked: String? = null,
    val liquidationDate: Date? = null,
    val fee: AmountModel? = null,
    val categoryModel: CardCategory? = null,
    val isFractionated: Boolean = false,
    val name: String? = null,
    val number: String? = null,
    val cardContractId: String? = null,
    val transactionContractId: String? = null,
    val schemeCode: String? = null,
    val schemeDescription: String? = null,
    val transactionNetworkReference: String? = null
) : Identifiable
