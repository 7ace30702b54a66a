/*
 * Holds a bank branch's identifiers and location as JSON maps them; only the branch id is numeric,
 * and every other field is a non-null String.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankDetailsDTO(
    @SerializedName("branchId")
    val branchId: Int,
    @SerializedName("bic")
    val bic: String,
    @SerializedName("branchCode")
    val branchCode: String,
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("shortName")
    val shortName: String
)
