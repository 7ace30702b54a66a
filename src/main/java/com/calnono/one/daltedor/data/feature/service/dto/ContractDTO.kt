/*
 * Wraps a single nullable contract identifier, null when not supplied.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ContractDTO(
    @c_2("contractId") val contractId: String? = null
)
