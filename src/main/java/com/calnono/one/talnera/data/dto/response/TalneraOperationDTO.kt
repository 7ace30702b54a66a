/*
 * Models one operation as Gson reads it from JSON: an order number, a source, a state and nested
 * shortcut and details objects.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson does not honour Kotlin nullability, so a missing order arrives as 0 and source or
 * operationState can be null despite their types.
 */
@Keep
data class TalneraOperationDTO(
    @SerializedName("operationId") val operationId: String?,
    @SerializedName("order") val order: Int,
    @SerializedName("source") val source: String,
    @SerializedName("shortcutInformation") val shortcutInformation: TalneraShortcutInfoDTO?,
    @SerializedName("operationState") val operationState: TalneraOperationStateDTO,
    @SerializedName("operationDetails") val operationDetails: TalneraOperationDetailsDTO?,
)
