/*
 * Gson-mapped pair of a nullable company id and a nullable segment, read from JSON keys of the
 * same names.
 */
package com.calnono.one.sanlibrary.v3.common.dto

import com.google.gson.annotations.SerializedName

data class ComercialSegmentDTO(
    @SerializedName("companyId")
    val companyId: String?,
    @SerializedName("segment")
    val segment: String?
)
