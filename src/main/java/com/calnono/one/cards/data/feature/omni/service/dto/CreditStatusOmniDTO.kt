/*
 * Carries a card's credit limit and disposed amount as amount objects, with statement day,
 * frequency and payment modality kept as raw strings rather than parsed numbers or enums.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.data.omni.dto.AmountOmniDTO

@Keep
data class CreditStatusOmniDTO(
    @SerializedName("creditLimit") val creditLimit: AmountOmniDTO,
    @SerializedName("disposedAmount") val disposedAmount: AmountOmniDTO,
    @SerializedName("statementDay") val statementDay: String,
    @SerializedName("statementFrequency") val statementFrequency: String,
    @SerializedName("paymentModality") val paymentModality: String
)
