/*
 * Gson model of bank data with a BIC, bank name, address, country and town, plus nested
 * BranchInfoX and Payment objects.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All properties are non-null, but Gson fills them by reflection, so a key absent from the JSON
 * can still leave one null at runtime.
 */
@Keep
data class SwiftData(
    @SerializedName("address")
    val address: String,
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("bic")
    val bic: String,
    @SerializedName("branchInfo")
    val branchInfo: BranchInfoX,
    @SerializedName("cost")
    val cost: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("customerEmail")
    val customerEmail: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("instructions")
    val instructions: String,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("mode")
    val mode: String,
    @SerializedName("payment")
    val payment: Payment,
    @SerializedName("priority")
    val priority: String,
    @SerializedName("town")
    val town: String,
    @SerializedName("type")
    val type: String
)
