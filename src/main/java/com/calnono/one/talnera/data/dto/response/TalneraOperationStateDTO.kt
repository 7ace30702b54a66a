/*
 * Wraps the product state read from statusDescription; Gson can still leave it null when absent or
 * unrecognized.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TalneraOperationStateDTO(
    @SerializedName("statusDescription")
    val statusDescription: TalneraOperationProductStateDescriptionDTO
)
