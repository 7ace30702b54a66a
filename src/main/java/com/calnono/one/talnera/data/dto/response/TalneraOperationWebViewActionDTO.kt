/*
 * Response model for a web view action, carrying its additionalData payload as a declared non-null
 * field.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TalneraOperationWebViewActionDTO(
    @SerializedName("additionalData")
    val additionalData: TalneraAdditionalDataDTO
)
