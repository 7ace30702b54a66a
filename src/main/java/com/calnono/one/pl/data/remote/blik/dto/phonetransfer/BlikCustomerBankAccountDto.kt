/*
 * Models one customer bank account decoded by Gson, nesting this package's name and funds DTOs
 * alongside identity fields and a flag marking the default account for P2P.
 */
package com.calnono.one.pl.data.remote.blik.dto.phonetransfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikCustomerBankAccountDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("name")
    val name: BlikCustomerBankAccountNameDto,
    @SerializedName("availableFunds")
    val availableFunds: BlikCustomerBankAccountFundsDto,
    @SerializedName("defaultForP2P")
    val defaultForP2P: Boolean,
)
