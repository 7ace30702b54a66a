/*
 * Holds one entry of an account history search result as plain data. It carries the title, the
 * dates, the amount with its currency, the debit flag, and counterparty, exchange and card
 * details. Most of these fields are optional.
 */
package com.calnono.one.pl.data.remote.accounts.dto

import androidx.annotation.Keep

import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO

@Keep
data class PolandAccountHistorySearchDTO(
    val lp: Long,
    val transTitle: String,
    val postedDate: String? = null,
    val sourceDate: String,
    val operTime: String,
    val transType: String? = "",
    val transSubtype: String? = "",
    val amount: Double,
    val currency: PolandCurrencyDTO,
    val balance: Double? = null,
    val debitFlag: DebitFlag,
    val othCustName: String? = null,
    val custName: String? = null,
    val othCustAccNo: String? = null,
    val accountNumber: String? = null,
    val state: AccountTransactionStatus? = null,
    val receiptId: String? = null,
    val amountOth: Double? = null,
    val currencyOth: String? = null,
    val currencyRate: Double? = null,
    val currencyRateOth: Double? = null,
    val amountBill: Double? = null,
    val currencyBill: String? = null,
    val cardMasked: String? = null,
    val clone: Boolean? = null,
    val cardTransType: String? = null,
    val buyingRateText: String? = null,
    val sellingRateText: String? = null
)
