/*
 * Response model for one product: its type, whether it is customized, and the contracts listed
 * under it.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.calnono.one.talnera.data.dto.common.TalneraProductTypeDTO
import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so a missing contracts array arrives as null rather than an empty
 * list.
 */
@Keep
data class TalneraProductDTO(
    @SerializedName("productType")
    val productType: TalneraProductTypeDTO,
    @SerializedName("isCustomized")
    val isCustomized: Boolean,
    @SerializedName("contracts")
    val contracts: List<TalneraContractDTO>
)
