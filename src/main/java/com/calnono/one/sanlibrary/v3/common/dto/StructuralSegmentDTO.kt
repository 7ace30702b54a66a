/*
 * Same shape as ComercialSegmentDTO: a nullable company id and segment, mapped by Gson by name.
 */
package com.calnono.one.sanlibrary.v3.common.dto

import com.google.gson.annotations.SerializedName

data class StructuralSegmentDTO(
    @SerializedName("companyId")
    val companyId: String?,
    @SerializedName("segment")
    val segment: String?
)
