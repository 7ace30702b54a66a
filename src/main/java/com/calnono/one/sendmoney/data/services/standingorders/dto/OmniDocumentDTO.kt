/*
 * Holds a document's type code and number, both read by Gson as plain strings from keys of the
 * same names.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniDocumentDTO(
    @c_2("documentTypeCode") val documentTypeCode: String,
    @c_2("documentNumber") val documentNumber: String
)
