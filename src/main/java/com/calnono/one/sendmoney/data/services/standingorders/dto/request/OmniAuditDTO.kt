/*
 * Holds a creation value and a last-update value as Gson-mapped strings.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * No date parsing or format check happens here, so both values are kept exactly as given.
 */
@Keep
data class OmniAuditDTO(
    @SerializedName("creationDate")
    val creationDate: String,
    @SerializedName("lastUpdateDate")
    val lastUpdateDate: String
)
