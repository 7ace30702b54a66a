/*
 * Describes a beneficiary by its id plus both a person and an organization object, each mapped by
 * Gson from the JSON key of the same name.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.data.omni.dto.OrganizationOmniDTO

@Keep
data class BeneficiaryOmniDTO(
    @SerializedName("beneficiaryId") val beneficiaryId: String,
    @SerializedName("person") val person: PersonCardOmniDTO,
    @SerializedName("organization") val organization: OrganizationOmniDTO
)
