/*
 * Describes one loan document as Gson reads it from JSON, with five string fields.
 */
package com.calnono.one.loans.data.feature.home.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * referenceLink is a plain String here, unlike the LinkOmniDTO that other loan DTOs use.
 */
@Keep
data class DocumentLoanOmniDTO(
    @c_2("fileId")
    val fileId: String,
    @c_2("instance")
    val instance: String,
    @c_2("typeCode")
    val typeCode: String,
    @c_2("typeDescription")
    val typeDescription: String,
    @c_2("referenceLink")
    val referenceLink: String
)
