/*
 * Groups one transaction's aliases, amount, merchant, transfer type, auth data and Long id, with
 * date and time kept as separate strings; goodsUrl is the only property that may be null.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
data class TransactionDto(
    val aliases: AliasesDto,
    val amount: AmountDto,
    val date: String,
    val goods: String,
    val goodsUrl: String?,
    val merchant: MerchantDto,
    val time: String,
    val title: String,
    val transferType: TransactionTransferTypeDto,
    val trnId: Long,
    val auth: TransactionAuthDto
)
