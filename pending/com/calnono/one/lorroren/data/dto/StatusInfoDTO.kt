package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import h5.SerializedName

/**
 * Unlike in StatusDTO, statusDescription here is a non-null String, not ErrorDescriptionDTO.
 */
@Keep
data class StatusInfoDTO(
    @SerializedName("statusDescription")
    val statusDescription: String
)
