/*
 * Describes a product fee as Gson reads it; productIdType and costOptionType read keys productId
 * and costOption, trnDate stays an unparsed string, and only feeTotalAmount2Sac may be null.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeeProductDTO(
    @SerializedName("productId")
    val productIdType: String,
    @SerializedName("trnDate")
    val trnDate: String,
    @SerializedName("feeId")
    val feeId: Int,
    @SerializedName("feeTotalAmount2Sac")
    val feeTotalAmount2Sac: MoneyDTO?,
    @SerializedName("costOption")
    val costOptionType: CostOptionTypeDTO,
    @SerializedName("paymentType")
    val paymentType: PaymentTypeDTO
)
