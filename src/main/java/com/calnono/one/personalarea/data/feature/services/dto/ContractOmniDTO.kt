/*
 * One contract: its contractId plus the product and center objects that Gson parses with it.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ContractOmniDTO(
    @c_2("contractId") val contractId: String,
    @c_2("product") val product: ProductOmniDTO,
    @c_2("center") val center: CenterOmniDTO
)
