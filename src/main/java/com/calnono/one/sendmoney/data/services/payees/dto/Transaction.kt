/*
 * Maps one transaction JSON object: a nested amount object plus description, type code, type text
 * and value date, all as strings.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.google.gson.annotations.SerializedName

/**
 * valueDate stays a raw string, because no date parsing happens here.
 */
@Keep
data class Transaction(
    @SerializedName("amount")
    val amount: AmountOmniDTO,
    @SerializedName("description")
    val description: String,
    @SerializedName("typeCode")
    val typeCode: String,
    @SerializedName("typeDescription")
    val typeDescription: String,
    @SerializedName("valueDate")
    val valueDate: String
)
