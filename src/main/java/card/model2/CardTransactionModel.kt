/*
 * Holds one card transaction as an immutable record that is compared by its id, card, description
 * and amount along with the optional fields. Only those four values have no default, so callers
 * can build a transaction from them alone.
 */
package card.model2

import app.cards.model.CardModel
import app.bridanix.model.CardBridaNixInfoModel
import com.calnono.one.cards.domain.model.transaction.CoreCardTransactionStatus
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

/**
 * Dates are stored as Date, except settlementDate, which stays a String. When omitted, status
 * defaults to BOOKED and the three Boolean flags default to false.
 */
data class CardTransactionModel(
    override val id: String,
    val cardModel: CardModel,
    val description: String,
    val amount: AmountModel,
    val operationDate: Date? = null,
    val operationTime: Date? = null,
    val status: TransactionStatus2 = CoreCardTransactionStatus.BOOKED,
    val bridaNixInfoModel: CardBridaNixInfoModel? = null,
    val isFundable: Boolean = false,
    val isPendingTransaction: Boolean = false,
    val isFractionated: Boolean = false,
    val name: String? = null,
    val number: String? = null,
    val cardContractId: String? = null,
    val transactionContractId: String? = null,
    val bookingDate: Date? = null,
    val settlementDate: String? = null,
) : Identifiable
