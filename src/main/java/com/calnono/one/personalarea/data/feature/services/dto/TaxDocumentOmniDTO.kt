/*
 * Gson fills these three document strings from JSON keys of the same names, and @Keep keeps the
 * class through code shrinking.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TaxDocumentOmniDTO(
    @c_2("documentTypeDescription")
    val documentTypeDescription: String,
    @c_2("documentNumber")
    val documentNumber: String,
    @c_2("documentTypeCode")
    val documentTypeCode: String,
)
