/*
 * Pairs an MT940 operation with its MT940 references, each read from a nested JSON object.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SwiftOperationOmniDTO(
    @c_2("operationMT940") val operationMT940: OperationMT940OmniDTO,
    @c_2("referencesMT940") val referencesMT940: ReferencesMT940OmniDTO
)
