/*
 * Holds one basket transaction's details for display: amounts, accounts, status, and its signing
 * history as BasketTransactionDetailsSignHistoryItem entries.
 */
package basket.transaction.details

import com.calnono.one.domain.model.common.AmountModel

/**
 * Only isExpanded is mutable, and it defaults to false. Because it is in the primary constructor,
 * it takes part in equals, hashCode and copy. amountRecipient and feeId may be null.
 */
data class BasketTransactionDetailsItem(
    val batchId: Long,
    val batchDate: String,
    val keyId: Long,
    val keyDate: String,
    val creditAccountName: String,
    val debitAccountName: String,
    val type: String,
    val amount: AmountModel,
    val amountRecipient: AmountModel?,
    val feesAndCommissions: AmountModel,
    val feeId: Long?,
    val sumAmountAndFees: AmountModel,
    val exchangeRate: String,
    val createdDate: String,
    val statusDate: String,
    val saleRate: String,
    val exchangeRateTable: String,
    val coverCostOfPayment: String,
    val coverCostOfPaymentAccountNumber: String,
    val status: String,
    val creditAccountNo: String,
    val bic: String,
    val bankBranchName: String,
    val debitAccountNo: String,
    val transactionCreator: String,
    val signData: List<BasketTransactionDetailsSignHistoryItem>,
    val title: String,
    var isExpanded: Boolean = false
)
