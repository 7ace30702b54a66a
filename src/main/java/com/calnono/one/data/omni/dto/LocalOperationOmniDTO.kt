/*
 * Holds a nested terminal control object and an additional-information string, both declared
 * non-null, which Gson fills by reflection.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LocalOperationOmniDTO(
    @SerializedName("logicalTerminalControl") val logicalTerminalControl: LogicalTerminalControlOmniDTO,
    @SerializedName("additionalInformation") val additionalInformation: String
)
