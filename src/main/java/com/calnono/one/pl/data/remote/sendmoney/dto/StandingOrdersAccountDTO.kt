/*
 * Holds one account as Gson reads it from a standing-orders JSON payload. Its balance, available
 * funds and disposed amount nest as PolandAmountDTO, and its name and type nest as their own DTOs.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class StandingOrdersAccountDTO(
    @SerializedName("number")
    val number: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("name")
    val name: NameDTO,
    @SerializedName("type")
    val type: TypeDTO,
    @SerializedName("balance")
    val balance: PolandAmountDTO,
    @SerializedName("availableFunds")
    val availableFunds: PolandAmountDTO,
    @SerializedName("lastUpdate")
    val lastUpdate: String,
    @SerializedName("systemId")
    val systemId: Int,
    @SerializedName("disposedAmount")
    val disposedAmount: PolandAmountDTO,
    @SerializedName("numberOfStandingOrders")
    val numberOfStandingOrders: Int
)
