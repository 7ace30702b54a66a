/*
 * Holds one detailed card movement, identified by id, with merchant, category, amounts, exchange
 * rate, tax and dates.
 */
package card.model2

import app.cards.model.CardModel
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

/**
 * Five fields are private, so only code inside this class can read them, yet they still count in
 * equals, hashCode and toString. Every field except id, cardModel and the private Booleans is
 * nullable, and processedDate is a String rather than a Date.
 */
data class TelbeRexV2Model(
    override val id: String,
    private val transactionTitle: String?,
    val amount: AmountModel?,
    val operationDate: Date?,
    val valueDate: Date?,
    private val isFinanceAllowed: Boolean,
    val merchant: TelbeRexMerchant?,
    val category: TelbeRexCategory?,
    val subCategory: TelbeRexSubCategory?,
    val cardModel: CardModel,
    private val transactionCode: String?,
    val transactionDescription: String?,
    val isSettled: Boolean?,
    val status: String?,
    val originalAmount: AmountModel?,
    val exchangeRate: Double?,
    val taxAmount: AmountModel?,
    val settlementDate: Date?,
    private val isAnInstalment: Boolean,
    val movementId: String?,
    val detailTransactionType: TransactionType2?,
    private val processedDate: String?
) : Identifiable
