/*
 * Models one entry of a transaction history search. It holds the posting, source and operation
 * dates, the amount and currency with an optional balance, a debit flag, the counterparty and own
 * names and account numbers, a status and a receipt id. It also carries optional billing-currency,
 * other-currency and rate values, plus a masked card number.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO

@Keep
data class PolandQuavaVioHistorySearchDTO(
    val lp: Long,
    val transTitle: String,
    val postedDate: String? = null,
    val sourceDate: String,
    val operTime: String,
    val transType: String? = "",
    val amount: Double,
    val currency: PolandCurrencyDTO,
    val balance: Double? = null,

    val debitFlag: DebitFlag,

    val othCustName: String? = null,
    val custName: String? = null,
    val othCustAccNo: String? = null,
    val accountNumber: String? = null,

    val state: AccountTransactionStatus,

    val receiptId: String,

    val amountBill: Double? = null,
    val currencyBill: String? = null,
    val amountOth: Double? = null,
    val currencyOth: String? = null,
    val currencyRate: String? = null,
    val currencyRateOth: String? = null,
    val cardMasked: String? = null,
)
