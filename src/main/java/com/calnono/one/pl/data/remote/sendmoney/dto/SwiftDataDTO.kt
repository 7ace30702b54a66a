/*
 * Holds one SWIFT transfer for Gson: status and id, the receiving bank's details, mode, priority
 * and cost, customer email, payment and instructions. Unlike the account record, no field is
 * declared nullable and cost is an enum rather than a string.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep preserves the property names that Gson relies on at runtime.
 */
@Keep
data class SwiftDataDTO(
    @c_2("isActive")
    val isActive: Boolean,
    @c_2("id")
    val id: String,
    @c_2("bic")
    val bic: String,
    @c_2("branchInfo")
    val branchInfo: BranchInfoDTO,
    @c_2("bankName")
    val bankName: String,
    @c_2("town")
    val town: String,
    @c_2("country")
    val country: String,
    @c_2("countryCode")
    val countryCode: String,
    @c_2("address")
    val address: String,
    @c_2("type")
    val type: String,
    @c_2("mode")
    val mode: SwiftDataMode,
    @c_2("priority")
    val priority: SwiftDataPriority,
    @c_2("cost")
    val cost: SwiftDataCost,
    @c_2("customerEmail")
    val customerEmail: String,
    @c_2("payment")
    val payment: SwiftPaymentDTO,
    @c_2("instructions")
    val instructions: String
)
