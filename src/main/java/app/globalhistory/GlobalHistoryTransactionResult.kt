/*
 * Holds one history transaction with its amounts, parties, category, state and optional card and
 * exchange details.
 */
package app.globalhistory

import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryCardType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryCategory
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryDebitFlag
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState
import java.math.BigDecimal

/**
 * Amount and balance are non-null BigDecimal values. The bill amount, the other amount and both
 * rates are nullable Doubles, and their currencies are nullable Strings, so readers must handle
 * their absence. sourceDate is always present as a String, while postedDate may be null. The
 * account and card models are optional alongside their raw account number and masked card values.
 */
data class GlobalHistoryTransactionResult(
    val lp: Long,
    val title: String,
    val amount: BigDecimal,
    val balance: BigDecimal,
    val currency: String,
    val amountBill: Double?,
    val currencyBill: String?,
    val amountOther: Double?,
    val currencyOther: String?,
    val currencyRate: Double?,
    val currencyRateOther: Double?,
    val sourceDate: String,
    val postedDate: String?,
    val customerName: String,
    val customerAccountNumber: String,
    val customerAccountModel: GlobalHistoryAccountModel?,
    val otherCustomerName: String,
    val otherCustomerAccountNumber: String,
    val category: GlobalHistoryCategory,
    val subcategoryId: Int,
    val debitFlag: GlobalHistoryDebitFlag,
    val transactionType: String,
    val transactionSubtype: String,
    val state: GlobalHistoryTransactionState,
    val cardMasked: String?,
    val cardModel: GlobalHistoryCardModel?,
    val transactionTypeDescription: String,
    val receiptId: String?,
    val sellingRateText: String?,
    val buyingRateText: String?,
    val clone: Boolean,
    val cardType: GlobalHistoryCardType?,
    val acceptor: String,
    val networkId: String
)
