package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class TaxDocumentOmniDTO(
    @c_2("documentTypeDescription")
    val documentTypeDescription: String,
    @c_2("documentNumber")
    val documentNumber: String,
    @c_2("documentTypeCode")
    val documentTypeCode: String,
)
