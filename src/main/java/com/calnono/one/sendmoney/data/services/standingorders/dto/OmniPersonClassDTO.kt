/*
 * Wraps a single document object found under the JSON key document.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniPersonClassDTO(
    @c_2("document") val document: OmniDocumentDTO
)
