/*
 * Holds the details of one transaction within a batch, built as an immutable data class apart from
 * a selection flag. Credit and debit sides each carry an amount, a currency, a unit and a rate,
 * plus an account number and name. The list of sign-history entries records who signed the
 * transaction.
 */
package packages.model

import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionCoverCostModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import java.math.BigDecimal

/**
 * Amounts and units are BigDecimal while rates are strings; the fee fields, the expiration day and
 * swiftDataCost may be null.
 */
data class TransactionItemModel(
    val transactionTitle: String,
    val recipient: String,
    val state: TransactionStateModel,
    val creditAmount: BigDecimal,
    val creditCurrency: String,
    val creditCurrencyUnit: BigDecimal,
    val creditCurrencyRate: String,
    val keyDate: String,
    val keyId: Long,
    val timestamp: Long,
    val batchDate: String,
    val batchId: Long,
    val debitAccountNumber: String,
    val expirationDay: String?,
    val type: TransactionTypeModel,
    val creditAccountName: String,
    val debitAccountName: String,
    val debitAmount: BigDecimal,
    val debitCurrency: String,
    val debitCurrencyUnit: BigDecimal,
    val debitCurrencyRate: String,
    val entryTime: String,
    val postingDate: String,
    val creditAccountNumber: String,
    val entryLoginId: Long,
    val signHistoryData: List<PackageSignHistoryModel>,
    val feeCurrency: String?,
    val feeAmount: BigDecimal?,
    val feeTotalAmount2Sac: BigDecimal?,
    val feePaymentAccountNumber: String?,
    val currencyTableNo: String,
    val swiftDataCost: TransactionCoverCostModel?,
    val bic: String,
    val bankBranchName: String,
    val feeId: Long?,

    ) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it: two items differing
     * only in selection compare equal, and copy() yields false.
     */
    var selected: Boolean = false
}
