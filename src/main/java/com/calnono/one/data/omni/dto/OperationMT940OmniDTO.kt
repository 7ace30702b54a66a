/*
 * Combines a local operation, a customer operation and a SWIFT code string into one record that
 * Gson maps.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this class, which Gson reaches only through reflection.
 */
@Keep
data class OperationMT940OmniDTO(
    @SerializedName("localOperation") val localOperation: LocalOperationOmniDTO,
    @SerializedName("customerOperation") val customerOperation: CustomerOperationOmniDTO,
    @SerializedName("swiftCode") val swiftCode: String
)
