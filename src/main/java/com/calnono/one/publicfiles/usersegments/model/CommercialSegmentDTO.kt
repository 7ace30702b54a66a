/*
 * Gson model of one commercial segment: commercial type, semantic type and optional contact block.
 */
package com.calnono.one.publicfiles.usersegments.model

import androidx.annotation.Keep
import com.calnono.one.publicfiles.usersegments.model.contacts.ContactDTO
import com.google.gson.annotations.SerializedName

@Keep
data class CommercialSegmentDTO(
    @SerializedName(value = "commercialType")
    val commercialSegmentType: String? = null,
    val semanticSegmentType: String? = null,
    @SerializedName(value = "contact")
    val contactDTO: ContactDTO? = null
) {
    /**
     * Case-insensitive match, so "SELECT" also counts; a null type gives false.
     */
    fun isSelect() = "select".equals(semanticSegmentType, true)
}
