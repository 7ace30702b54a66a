/*
 * Gson-mapped card account: an id, number, currency and description, plus five optional amounts,
 * each held as a PolandAmountDTO.
 */
package com.calnono.one.pl.data.remote.cards.dto

import androidx.annotation.Keep

import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO

import com.google.gson.annotations.SerializedName

/**
 * Only accountNo is non-null in Kotlin. This class has no no-arg constructor, so Gson creates it
 * without running Kotlin's null checks, and a missing accountNo can still arrive as null.
 */
@Keep
data class PolandCardAccountDTO(
    @SerializedName("accountId")
    val accountId: Long?,
    @SerializedName("accountNo")
    val accountNo: String,
    @SerializedName("currencyCode")
    val currencyCode: String?,
    @SerializedName("accountDescription")
    val accountDescription: String?,
    @SerializedName("balance")
    val balance: PolandAmountDTO?,
    @SerializedName("creditLimit")
    val creditLimit: PolandAmountDTO?,
    @SerializedName("withholdingBalance")
    val withholdingBalance: PolandAmountDTO?,
    @SerializedName("availableFunds")
    val availableFunds: PolandAmountDTO?,
    @SerializedName("disposedAmount")
    val disposedAmount: PolandAmountDTO?
)
