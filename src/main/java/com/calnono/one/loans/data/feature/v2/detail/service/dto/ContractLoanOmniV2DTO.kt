/*
 * Describes a loan contract by its id, its product and a list of participants, as parsed by Gson.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ContractLoanOmniV2DTO(
    @SerializedName("contractId") val contractId: String,
    @SerializedName("product") val product: ProductOmniV2DTO,
    @SerializedName("participants") val participants: List<ParticipantOmniV2DTO>
)
