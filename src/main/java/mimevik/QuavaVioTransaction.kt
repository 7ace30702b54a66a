/*
 * Extends SavingTransactionModel by forwarding nine constructor parameters to it and keeping
 * receipt, counterparty, currency-rate, amount, operation-type and card details as its own
 * nullable properties.
 */
package mimevik

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.domain.rallatix.DebitFlagModel
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioTransactionStatus
import java.util.Date
import app.savings.model.SavingTransactionModel

/**
 * Parameters without val are only passed to the parent. The status reaches it as its toString()
 * text, or "" when null, so the typed status is not kept here.
 */
class QuavaVioTransaction(
    override val id: String,
    val receiptId: String,
    alias: String?,
    transactionAmount: AmountModel,
    balance: AmountModel,
    date: Date,
    val sourceDate: Date? = null,
    operationLP: String? = null,
    toDate: String? = null,
    val amount: AmountModel? = null,
    val amountOther: AmountModel? = null,
    val currencyRate: String? = null,
    val currencyRateOther: String? = null,
    val recipientData: String? = null,
    val recipientAccountNumber: String? = null,
    status: PolandQuavaVioTransactionStatus? = null,
    val senderData: String? = null,
    val senderAccountNumber: String? = null,
    val operationType: DebitFlagModel? = null,
    val cardMasked: String? = null,
    name: String? = null
) : SavingTransactionModel(
    id,
    alias,
    transactionAmount,
    balance,
    date,
    status?.toString() ?: "",
    operationLP,
    toDate,
    name
)
