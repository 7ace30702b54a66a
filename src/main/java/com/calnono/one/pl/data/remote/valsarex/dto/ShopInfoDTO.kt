/*
 * Shop record that Gson builds from a shop lookup response, including its list of bank accounts.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The fields are non-null Kotlin types, yet Gson fills them by reflection without null checks, so
 * a missing JSON key can still leave null.
 */
@Keep
data class ShopInfoDTO(
    @SerializedName("id") val id: Long,
    @SerializedName("customerName") val customerName: String,
    @SerializedName("shortName") val shortName: String,
    @SerializedName("status") val status: String,
    @SerializedName("trnType") val trnType: Long,
    @SerializedName("options") val options: Long,
    @SerializedName("bankAccounts") val bankAccounts: List<BankAccountDTO>
)
