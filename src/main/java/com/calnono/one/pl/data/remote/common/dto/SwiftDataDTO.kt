/*
 * Carries a SWIFT transfer's bank code, cost, type, mode, fee and product fields as Gson reads
 * them, each bound to its JSON key by c_2, with @Keep preserving names for reflection.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SwiftDataDTO(
    @c_2("bic")
    val bic: String,
    @c_2("cost")
    val cost: String,
    @c_2("type")
    val type: String,
    @c_2("mode")
    val mode: String,
    @c_2("feeId")
    val feeId: Int,
    @c_2("feeAmount")
    val feeAmount: String,
    @c_2("feeCurrency")
    val feeCurrency: String,
    @c_2("productId")
    val productId: Int
)
